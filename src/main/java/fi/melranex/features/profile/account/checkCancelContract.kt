/*
 * Picks the next cancel-contract step. While charging it shows the end-charge prompt, and when
 * in-app cancellation is off it shows the contact dialog. Otherwise it runs a credit-worthiness
 * check under a progress dialog, or opens the delete-account screen.
 */
package fi.melranex.features.profile.account

import dialogfactory.progressDialog
import fi.melranex.R
import fi.melranex.logic.charging.ChargeLogic
import kotlinx.coroutines.launch

/**
 * If allowed to cancel contract, handle this
 */
internal suspend fun AccountManagementViewModel.checkCancelContract() {
    val user = this.user.value ?: return
    if (!hasMoreOptionsState.value) return // If not able to delete user, return
    val isCharging = chargingLogic.states.value == ChargeLogic.States.CHARGING
    if (isCharging) {
        // The loading indicator is closed and awaited before the next dialog is launched, so it is
        // gone when that dialog appears.
        loading.closeAndJoin()
        launch { showEndChargeDialog() }
    } else {
        if (!user.isInAppCancelContractEnabled) launch { showCancelContractDialog() }
        else if (user.isCreditWorthinessCheckRequired) {
            dialogs.navigateWithoutArgs(
                progressDialog(messageInt = R.string.cancel_contract_processing_progress)
            )
            checkCreditWorthiness()
        } else {
            loading.closeAndJoin()
            launch { navigateToDeleteAccount() }
        }
    }
}
