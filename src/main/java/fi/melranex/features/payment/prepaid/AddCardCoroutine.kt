/*
 * Opens the add-card screen from the manage-cards screen in the prepaid add-card flow, sliding it
 * in from the bottom.
 */
package fi.melranex.features.payment.prepaid

import app.payment.cards.ActionPrepaidCustomerManageCardsFragmentToAddCard
import fi.melranex.features.payment.ActiveFlow
import app.navigation.fromBottom

suspend fun addCardCoroutine(viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    viewModel.attachable.navigateWithBuilder(ActionPrepaidCustomerManageCardsFragmentToAddCard(ActiveFlow.PrepaidAddCardFlow), ::fromBottom)
}
