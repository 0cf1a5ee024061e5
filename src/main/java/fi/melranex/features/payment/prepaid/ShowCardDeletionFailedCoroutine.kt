/*
 * Shows an error dialog with a help button after card deletion fails, choosing the title and
 * message by whether the cause was an ongoing charge.
 */
package fi.melranex.features.payment.prepaid

import app.payment.cards.ErrorState
import fi.melranex.data.OperationDuringChargeException
import fi.melranex.ui.common.errorWithHelpButtonDefaults

suspend fun showCardDeletionFailedCoroutine(error: ErrorState, viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    val duringCharge = error.cause is OperationDuringChargeException
    val title =
        if (duringCharge) {
            viewModel.router.getResourceString(2132017315)
        } else {
            viewModel.router.getResourceString(2132017527)
        }
    val message =
        if (error.cause is OperationDuringChargeException) {
            viewModel.router.getResourceString(2132017619)
        } else {
            null
        }
    // Other causes get a general title and an empty message, because the null message is replaced
    // by an empty string.
    viewModel.attachable.navigateWithoutArgs(viewModel.errorWithHelpButtonDefaults(message ?: "", title, support = viewModel.supportHandler))
}
