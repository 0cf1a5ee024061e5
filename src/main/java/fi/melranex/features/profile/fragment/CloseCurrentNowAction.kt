/*
 * Closes the current screen at once through the view model's navigation handler.
 */
package fi.melranex.features.profile.fragment

internal suspend fun HomeEditChargerViewModel.closeCurrentNowAction() {
    navigationHandler.closeCurrentNow()
}
