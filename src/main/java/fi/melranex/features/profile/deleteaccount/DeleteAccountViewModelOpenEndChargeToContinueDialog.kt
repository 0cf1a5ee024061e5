/*
 * Opens the end-charging destination for account deletion, passing true as the second navigation
 * argument.
 */
package fi.melranex.features.profile.deleteaccount

import fi.melranex.R

internal suspend fun DeleteAccountViewModel.openEndChargeToContinueDialog() {
    navigationHandler.navigateToAction(destinationId = R.id.actionProfileTabToEndChargingDeleteAccount, true)
}
