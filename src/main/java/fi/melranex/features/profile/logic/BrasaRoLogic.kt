package fi.melranex.features.profile.logic

import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.charging.BrasaRoMapper
import state.ErrorState

class BrasaRoLogic(
    private val rfidRepository: RetrieveBrasaRo,
    private val cardStorage: BrasaRoMapper,
    private val authRepository: IsLoggedInUseCase,
    private val cardsState: MutableStateFlow<Any?>,
) : CoroutineLauncher by createFlowsHandler() {

    init {
        // A failed first refresh sets ErrorState, but collection still starts, so the next emitted
        // tag list replaces the error.
        launch {
            try {
                rfidRepository.refresh()
            } catch (t: Throwable) {
                cardsState.value = ErrorState(t)
            }

            rfidRepository()
                .map { tags -> cardStorage.map(tags) }
                .launchIn(::updateResult)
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
        // Failures become ErrorState instead of propagating. Successful results reach cardsState
        // only through the collector started in init.
        try {
            rfidRepository.refresh()
        } catch (t: Throwable) {
            cardsState.value = ErrorState(t)
        }
    }

    /**
     * cardsState holds either a mapped list or an ErrorState.
     */
    private fun updateResult(cards: List<*>) {
        cardsState.value = cards
    }
}
