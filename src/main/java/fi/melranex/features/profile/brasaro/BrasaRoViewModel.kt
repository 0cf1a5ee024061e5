package fi.melranex.features.profile.brasaro

import app.coroutines.BaseViewModel
import dialogs.loadingDialog
import fi.melranex.R
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.features.profile.model.BrasaRoDisplayable
import fi.melranex.refactor.navigation.navigateToDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RequestDeleteChargingTag
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.logError
import rfidtag.RfidUpdateRequestBody
import state.ChargingTagsData
import state.ChargingTagsUiState
import app.domain.models.ChargingTag
import usecase.ChargingTagsAdder
import usecase.ChargingTagsRemover
import usecase.ChargingTagsUpdater

internal class BrasaRoViewModel(
    private val logic: BrasaRoLogic,
    private val addTag: ChargingTagsAdder,
    private val removeTag: ChargingTagsRemover,
    private val updateTag: ChargingTagsUpdater,
    private val attachable: NavigationViewModel,
    private val dialogs: SolidLoadingClicks
) : BaseViewModel(0) {

    /**
     * True while cardsState is anything but ChargingTagsData, and true before the first state
     * arrives, so it reads as a loading flag.
     */
    val cards = stateFlowOf(true, viewModelScope, logic.cardsState.map { it !is ChargingTagsData }, sharingStarted)

    /**
     * Any state other than ChargingTagsData maps to an empty list.
     */
    val filteredCards = stateFlowOf(
        emptyList<BrasaRoDisplayable>(),
        viewModelScope,
        logic.cardsState.map { (it as? ChargingTagsData)?.items.orEmpty() },
        sharingStarted
    )

    // Selected rfid card
    val selectedCard: MutableStateFlow<BrasaRoDisplayable?> =
        MutableStateFlow(null)

    // Different states of the view
    val uiState = MutableStateFlow(ChargingTagsUiState.IDLE)

    fun addRfid(rfid: String) {
        launch {
            try {
                // The loading dialog is shown first; both the success and the failure path dismiss
                // it.
                attachable.navigate(this@BrasaRoViewModel.loadingDialog())
                uiState.value = ChargingTagsUiState.LOADING
                // The rfid fills both of the first two fields; the third is empty.
                val tag = ChargingTag(rfid, rfid, "")
                addTag.add(tag)

                // Appends to the loaded list; if nothing is loaded, the list becomes just the new
                // tag.
                val loadedCards = (logic.cardsState.value as? ChargingTagsData)?.items
                logic.updateCards((loadedCards ?: emptyList()) + logic.cardStorage.toDisplayable(tag))

                dialogs.dismissLoading()
                uiState.value = ChargingTagsUiState.SUCCESS
            } catch (e: Throwable) {
                logError("addRfid", e)
                dialogs.dismissLoading()
                uiState.value = ChargingTagsUiState.ERROR
            }
        }
    }

    fun removeCard() {
        launch {
            // With no selected card nothing is deleted.
            val card = selectedCard.value ?: return@launch
            try {
                (removeTag.repository as BrasaRoRepositoryImpl).deleteChargingTag(card.id)
                // The local list changes only after deleteRfid returns without throwing.
                logic.removeCard(card)
            } catch (e: RequestDeleteChargingTag.DeleteChargingTagError.DeleteFailed) {
                this@BrasaRoViewModel.navigateToDialog(
                    "RemoveCardFail",
                    titleRes = R.string.remove_melranex_card_fail_title,
                    messageRes = R.string.remove_melranex_card_fail_detail,
                    buttonRes = 2132017511,
                )
            } catch (e: Throwable) {
                logError("removeCard removeRfid error: ", e)
            }
        }
    }

    suspend fun updateCard(desc: String) {
        // With no selected card nothing is sent or changed.
        val selected = selectedCard.value ?: return
        try {
            val repository = updateTag.repository as BrasaRoRepositoryImpl
            // A blank description falls back to the tag id
            val token = desc.takeUnless { it.isBlank() } ?: selected.id
            (repository.remoteDataSource.api as ApiV4Impl).updateRfid(selected.id, RfidUpdateRequestBody(token))
        } catch (e: Throwable) {
            logError("removeCard removeRfid error: ", e)
        }
        // This update also runs after a failed request, since the catch only logs; it is skipped
        // only when no cards are loaded.
        val loadedCards =
            (logic.cardsState.value as? ChargingTagsData)?.items ?: return
        // The local copy stores desc as given, without the tag-id fallback used in the request,
        // and replaces only entries equal to the selected card.
        logic.updateCards(loadedCards.map { if (it != selected) it else logic.cardStorage.toDisplayable(ChargingTag(selected.id, desc, "")) })
    }

}
