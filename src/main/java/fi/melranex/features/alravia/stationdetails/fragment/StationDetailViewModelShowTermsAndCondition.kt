/*
 * Decides whether the terms and conditions are shown, from the loading state, the cards, the
 * optional station and an enable flag.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

internal class StationDetailViewModelShowTermsAndCondition :
    suspend (Boolean, List<Card>, EvseDisplayable?, Boolean) -> Boolean {
    override suspend fun invoke(
        isLoading: Boolean,
        cards: List<Card>,
        station: EvseDisplayable?,
        isEnabled: Boolean,
    ): Boolean {
        val hasCards = cards.isNotEmpty()
        // A null station counts as not free.
        val isFree = station?.isFreeUsage == true

        // Example: no cards but a free station, enabled and not loading, gives true.
        return isEnabled && !isLoading && (hasCards || isFree)
    }
}
