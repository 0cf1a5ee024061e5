/*
 * Shows a cancellation dialog with an OK button, then closes the current screen. closeCurrentNow
 * is called only after the showDialog call returns.
 */
package fi.melranex.refactor.payment

import fi.melranex.R

internal suspend fun showAddCardCancelled(viewModel: AddPaymentCardViewModel) {
    viewModel.dialogHandler.showDialog(
        title = viewModel.resourceProvider.getString(R.string.add_card_cancelled_title),
        message = viewModel.resourceProvider.getString(R.string.add_card_cancelled_description),
        positiveButton = viewModel.resourceProvider.getString(R.string.button_ok),
    )
    viewModel.navigator.closeCurrentNow()
}
