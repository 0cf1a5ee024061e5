/*
 * Shows a payment-failed dialog with the add-card failure text and a dismiss button, then closes
 * the current screen. It follows the same order as showAddCardCancelled, with different strings.
 */
package fi.melranex.refactor.payment

import addcard.AddCardFailed
import fi.melranex.R

internal suspend fun showAddCardFailed(viewModel: AddPaymentCardViewModel, state: AddCardFailed) {
    viewModel.dialogHandler.showDialog(
        title = viewModel.resourceProvider.getString(R.string.payment_failed_title),
        message = viewModel.resourceProvider.getString(R.string.add_card_failed_description),
        positiveButton = viewModel.resourceProvider.getString(R.string.common_dismiss),
    )
    viewModel.navigator.closeCurrentNow()
}
