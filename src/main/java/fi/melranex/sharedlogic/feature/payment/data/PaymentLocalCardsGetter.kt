/*
 * Returns the given card list, or the list fixed at construction when the argument is null; an
 * empty list is passed through.
 */
package fi.melranex.sharedlogic.feature.payment.data

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

class PaymentLocalCardsGetter(private val default: List<Card>) {

    suspend operator fun invoke(r: List<Card>?): List<Card> {
        return r?.let { rr ->
            rr
        } ?: default
    }
}
