/*
 * Calls the prepaid card API only when fetchCards is true; otherwise it returns null without
 * making a request.
 */
package fi.melranex.features.payment

import app.payments.api.PaymentStatusResponse

internal suspend fun PaymentCardsApiLogic.cardsFromApiIfEnabled(
    fetchCards: Boolean
): PaymentStatusResponse? {
    return if (fetchCards) {
        cardsApi.getPrepaidCard()
    } else {
        null
    }
}
