/*
 * Reads the login state once and fetches prepaid cards only if the user is logged in. The response
 * may be null, and makePaymentResult wraps it.
 */
package fi.melranex.features.payment

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun PaymentCardsApiLogic.getCardsFromApi(): PaymentResult {
    val cards = authDomain.isLoggedIn().map { cardsFromApiIfEnabled(it) }.first()

    return makePaymentResult(cards)
}
