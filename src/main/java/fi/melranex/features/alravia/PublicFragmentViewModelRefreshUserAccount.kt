/*
 * Refreshes the user account by calling profileManager.updateUserAsync from this suspend function.
 */
package fi.melranex.features.alravia

suspend fun PublicFragmentViewModel.refreshUserAccount() {
    profileManager.updateUserAsync()
}
