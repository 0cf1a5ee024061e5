/*
 * Shows an error dialog with a help button after card update validation fails, choosing the title
 * and message by whether an ongoing charge caused it.
 */
package fi.melranex.features.payment.prepaid

import app.payment.cards.FailureState
import fi.melranex.data.OperationDuringChargeException
import fi.melranex.ui.common.errorWithHelpButtonDefaults

suspend fun showCardUpdatingValidationFailedCoroutine(error: FailureState, viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    val duringCharge = error.cause is OperationDuringChargeException
    val title =
        if (duringCharge) {
            viewModel.router.getResourceString(2132017316)
        } else {
            viewModel.router.getResourceString(2132017527)
        }
    val message =
        if (error.cause is OperationDuringChargeException) {
            viewModel.router.getResourceString(2132017620)
        } else {
            null
        }
    // Other causes get a general title and an empty message, because the null message is replaced
    // by an empty string.
    viewModel.attachable.navigateWithoutArgs(viewModel.errorWithHelpButtonDefaults(message ?: "", title, support = viewModel.supportHandler))
}
