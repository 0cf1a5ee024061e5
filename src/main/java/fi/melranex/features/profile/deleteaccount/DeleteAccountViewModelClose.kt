/*
 * Closes the current screen at once through the navigation handler.
 */
package fi.melranex.features.profile.deleteaccount

internal suspend fun DeleteAccountViewModel.close() {
    navigationHandler.closeCurrentNow()
}
