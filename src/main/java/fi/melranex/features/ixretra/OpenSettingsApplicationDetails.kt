/*
 * Passes the request straight to attachable's openSettingsApplicationDetails, with no logic of its
 * own.
 */
package fi.melranex.features.ixretra

internal suspend fun HomeSetupViewModel.openSettingsApplicationDetails() {
    attachable.openSettingsApplicationDetails()
}
