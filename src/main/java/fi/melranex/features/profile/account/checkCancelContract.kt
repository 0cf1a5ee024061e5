package fi.melranex.features.profile.account

import dialogfactory.progressDialog
import fi.melranex.R
import kotlinx.coroutines.launch

/**
 * If allowed to cancel contract, handle this
 */
internal suspend fun AccountManagementViewModel.checkCancelContract() {
    // Does nothing until a user is loaded, or while deleting the user is not allowed.
    val user = userState.value ?: return
    if (!userDeletionState.value) return // If not able to delete user, return
    val isCharging = chargingLogic.isCharging()
    if (isCharging) {
        // Product options are closed before the dialog or screen below is opened.
        productOptionsFlow.closeAndJoin()
        launch { showEndChargeDialog() }
    } else {
        if (!user.isInAppCancelContractEnabled) launch { showCancelContractDialog() }
        else if (user.isCreditWorthinessCheckRequired) {
            // The progress dialog is opened before checkCreditWorthiness is awaited.
            dialogs.navigateWithoutArgs(
                progressDialog(messageInt = R.string.cancel_contract_processing_progress)
            )
            checkCreditWorthiness()
        } else {
            productOptionsFlow.closeAndJoin()
            launch { navigateToDeleteAccount() }
        }
    }
}
