/*
 * Decides whether the card list is shown, as a suspend function of a loading flag, the cards and
 * three state flags.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

internal class StationDetailViewModelShowCards :
    suspend (Boolean, List<Card>, Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        isLoading: Boolean,
        cards: List<Card>,
        isPaymentPending: Boolean,
        isTermsAccepted: Boolean,
        isEnabled: Boolean,
    ): Boolean {
        if (isLoading) {
            return false
        }

        // True only with at least one card, isEnabled true, and isPaymentPending and
        // isTermsAccepted both false.
        return cards.isNotEmpty() && isEnabled && !isPaymentPending && !isTermsAccepted
    }
}
