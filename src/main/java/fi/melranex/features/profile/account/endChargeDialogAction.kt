/*
 * Fires the stop-charging progress navigation action from the account screen.
 */
package fi.melranex.features.profile.account

import fi.melranex.R

internal suspend fun AccountManagementViewModel.endChargeDialogAction() =
    dialogs.navigateToAction(R.id.action_stop_charging_progress, true)
