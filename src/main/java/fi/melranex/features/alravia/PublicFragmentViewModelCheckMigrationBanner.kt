/*
 * Inline suspend wrapper that runs checkMigrationToPostpaidBannerVisibility on the view model.
 */
package fi.melranex.features.alravia

suspend inline fun PublicFragmentViewModel.checkMigrationBanner() {
    checkMigrationToPostpaidBannerVisibility()
}
