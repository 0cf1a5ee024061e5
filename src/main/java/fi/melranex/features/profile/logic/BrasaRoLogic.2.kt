package fi.melranex.features.profile.logic

import coroutine.AddCardViewModel
import app.di.lambdas.CoroutineLauncher
import extensions.launch
import fi.melranex.features.profile.model.BrasaRoDisplayable
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.ChargingTagState
import state.ChargingTagsData
import state.ChargingTagsEmpty
import state.ChargingTagsError
import state.ChargingTagsReady
import app.charging.BrasaRoMapper

internal class BrasaRoLogic(
    private val rfidRepository: RetrieveBrasaRo,
    private val cardStorage: BrasaRoMapper,
    private val authRepository: IsLoggedInUseCase,
) : CoroutineLauncher by AddCardViewModel.create() {

    private val cardsState = MutableStateFlow<ChargingTagState>(ChargingTagsReady)

    init {
        observeRfidTags()
    }

    suspend fun loadCards() = coroutineScope {
        if (authRepository()) {
            updateRfidTags()
        } else {
            // When logged out, cards come from cardStorage and no refresh runs.
            updateCards(cardStorage.getChargingCards())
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

    private fun updateCards(cards: List<BrasaRoDisplayable>) {
        cardsState.value = when {
            // An empty list becomes ChargingTagsEmpty, never an empty ChargingTagsData.
            cards.isNotEmpty() -> ChargingTagsData(cards)
            else -> ChargingTagsEmpty
        }
    }

    private suspend fun updateRfidTags() {
        try {
            rfidRepository.refresh()
        } catch (e: Throwable) {
            // Expose the failure in the state before propagating it
            cardsState.value = ChargingTagsError(e)
            throw e
        }
    }

    private fun observeRfidTags() = launch {
        // Each emitted state replaces the current one, including lists set by removeCard or the
        // logged-out path.
        rfidRepository.observe
            .onEach { cardsState.value = it }
            .launchIn(this)
    }

    val uiState: StateFlow<ChargingTagState>
        get() = cardsState
}
