/*
 * Opens the same add-card screen as adding a card, but passes the prepaid update-card flow, with
 * the same bottom transition.
 */
package fi.melranex.features.payment.prepaid

import app.payment.cards.ActionPrepaidCustomerManageCardsFragmentToAddCard
import fi.melranex.features.payment.ActiveFlow
import app.navigation.fromBottom

suspend fun changeCardCoroutine(viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    viewModel.attachable.navigateWithBuilder(ActionPrepaidCustomerManageCardsFragmentToAddCard(ActiveFlow.PrepaidUpdateCardFlow), ::fromBottom)
}
