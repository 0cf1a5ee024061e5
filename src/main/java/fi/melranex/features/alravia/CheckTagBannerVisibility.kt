/*
 * Has an empty body, so calling it changes no state.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.checkTagBannerVisibility() {
}
