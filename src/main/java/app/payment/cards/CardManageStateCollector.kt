/*
 * Forwards each incoming card to the downstream c(), mapped by mapIndex; a null card is forwarded
 * as null.
 */
package app.payment.cards

import Yb.d_2
import app.payment.model.CardDisplayable
import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel

/**
 * Maps a card to its expiry text (index 0) or to its expiry text colour (any other index).
 */
class CardManageStateCollector<T>(
    val downstream: d_2<T>,
    val viewModel: PrepaidOrPostpaidCustomerManageCardViewModel,
    val mapIndex: Int
) : d_2<CardDisplayable?> {

    override suspend fun c(value: CardDisplayable?): Unit =
        (if (mapIndex == 0) {
            value?.let {
                // Expired cards get a label from the router instead of their date.
                if (it.expired) viewModel.router.getString(app.R.string.card_expired_cel)
                else it.expirationDate
            }
        } else {
            value?.let {
                if (it.expired) viewModel.router.getColor(app.R.color.custom_red)
                else viewModel.router.getColor(app.R.color.black_medium_emphasis)
            }
        }).let {
            // The cast is unchecked at run time, so T must match what the chosen index produces.
            @Suppress("UNCHECKED_CAST")
            downstream.c(it as T)
        }
}
