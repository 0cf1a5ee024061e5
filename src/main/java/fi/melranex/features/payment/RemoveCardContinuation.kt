/*
 * Asks the cards API to remove the prepaid card with the given id, then wraps the response, which
 * may be null, through makePaymentResult.
 */
package fi.melranex.features.payment

import app.payments.api.PaymentStatusResponse

internal suspend fun PaymentCardsApiLogic.removeCard(
    id: Int,
): PaymentResult {
    val cardStatusResponse: PaymentStatusResponse? =
        cardsApi.removePrepaidCard(PrepaidCardRemovalRequest(id))

    return makePaymentResult(cardStatusResponse)
}
