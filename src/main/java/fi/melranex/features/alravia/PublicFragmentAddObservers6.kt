/*
 * Asks the view model to check again whether the tag banner shows.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragment.publicFragmentAddObservers6() {
    viewModel.checkTagBannerVisibility()
}
