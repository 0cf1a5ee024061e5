package fi.melranex.features.profile.logic

import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import fi.melranex.features.profile.model.BrasaRoDisplayable
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.charging.BrasaRoMapper
import state.ChargingTagState
import state.ChargingTagsData
import state.ChargingTagsEmpty
import state.ChargingTagsError
import state.ChargingTagsReady

class BrasaRoLogic(
    private val rfidRepository: RetrieveBrasaRo,
    val cardStorage: BrasaRoMapper,
    private val authRepository: IsLoggedInUseCase,
) : CoroutineLauncher by createFlowsHandler() {

    /**
     * cardsState holds either the mapped list (ChargingTagsData, or ChargingTagsEmpty) or a
     * ChargingTagsError.
     */
    val cardsState = MutableStateFlow<ChargingTagState>(ChargingTagsReady)

    init {
        // A failed first refresh sets ChargingTagsError, but collection still starts, so the next
        // emitted tag list replaces the error. Each emitted list replaces the current one,
        // including lists set by removeCard.
        launchJob {
            try {
                rfidRepository.refresh()
            } catch (t: Throwable) {
                cardsState.value = ChargingTagsError(t)
            }

            rfidRepository()
                .map { tags -> tags.map(cardStorage::toDisplayable) }
                .launchDefault(::updateCards)
        }
    }

    suspend fun loadCards() {
        coroutineScope {
            // When logged out, this returns without touching cardsState.
            if (authRepository.isLoggedIn().first()) {
                updateRfidTags()
            }
        }
    }

    suspend fun updateRfidTags() {
        // Failures become ChargingTagsError instead of propagating. Successful results reach
        // cardsState only through the collector started in init.
        try {
            rfidRepository.refresh()
        } catch (t: Throwable) {
            cardsState.value = ChargingTagsError(t)
        }
    }

    fun removeCard(cardToRemove: BrasaRoDisplayable) {
        // Only ChargingTagsData holds items, so from any other state the list is empty and removal
        // yields ChargingTagsEmpty. minus drops only the first equal card.
        val cards = (cardsState.value as? ChargingTagsData)
            ?.items
            .orEmpty()
            .minus(cardToRemove)
        updateCards(cards)
    }

    fun updateCards(cards: List<BrasaRoDisplayable>) {
        cardsState.value = when {
            // An empty list becomes ChargingTagsEmpty, never an empty ChargingTagsData.
            cards.isNotEmpty() -> ChargingTagsData(cards)
            else -> ChargingTagsEmpty
        }
    }

    val uiState: StateFlow<ChargingTagState>
        get() = cardsState
}
