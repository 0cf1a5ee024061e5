/*
 * Deletes the account with the entered password and turns the outcome into UI state: success goes
 * on to confirmPaymentStatus, the two known DeleteAccountError cases get their own feedback, and
 * any other exception shows a generic failure dialog.
 */
package fi.melranex.features.profile.deleteaccount

import kotlinx.coroutines.flow.j
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError

internal suspend fun DeleteAccountViewModel.deleteAccount() {
    try {
        isProcessing.j(false)
        isLoading.j(true)
        accountRepository.deleteAccount(password.value)
        confirmPaymentStatus()
    } catch (e: DeleteAccountError.InvalidPass) {
        // A wrong password puts a localized message into confirmation instead of opening a dialog.
        confirmation.j(navigator.getString(2132017481))
        isProcessing.j(true)
    } catch (e: DeleteAccountError.InDebtCollection) {
        showPaymentFailedDialog()
        isProcessing.j(true)
    } catch (e: Exception) {
        navigationHandler.navigateWithoutArgs(
            commonDialog(
                infoKey = "CancelContractFailed",
                titleRes = 2132017186,
                messageRes = 2132017185,
            ),
        )
        isProcessing.j(true)
    } finally {
        // Runs on every path, so loading is cleared after both success and failure.
        isLoading.j(false)
    }
}
