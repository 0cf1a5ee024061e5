package fi.melranex.features.profile.brasaro

import app.coroutines.BaseViewModel
import dialog.DialogFactory
import fi.melranex.R
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.features.profile.model.BrasaRoDisplayable
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RequestDeleteChargingTag
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import logging.logError
import rfidtag.RfidUpdateRequestBody
import state.ChargingTagsData
import state.ChargingTagsUiState
import app.domain.models.ChargingTag
import usecase.ChargingTagsAdder
import usecase.ChargingTagsRemover
import usecase.ChargingTagsUpdater

class BrasaRoViewModel(
    private val logic: BrasaRoLogic,
    private val addTag: ChargingTagsAdder,
    private val removeTag: ChargingTagsRemover,
    private val updateTag: ChargingTagsUpdater,
    val attachable: NavigationViewModel,
    private val dialogs: SolidLoadingClicks
) : BaseViewModel(0) {

    /**
     * True while cardsState is anything but ChargingTagsData, and true before the first state
     * arrives, so it reads as a loading flag.
     */
    val cards = stateFlowOf(true, scopeDefault, logic.cardsState.map { it !is ChargingTagsData }, startedDefault)

    /**
     * Any state other than ChargingTagsData maps to an empty list.
     */
    val filteredCards = stateFlowOf(
        emptyList<BrasaRoDisplayable>(),
        scopeDefault,
        logic.cardsState.map { (it as? ChargingTagsData)?.items.orEmpty() },
        startedDefault
    )

    // Selected rfid card
    val selectedCard: MutableStateFlow<BrasaRoDisplayable?> =
        MutableStateFlow(null)

    // Different states of the view
    @JvmField val uiState = MutableStateFlow(ChargingTagsUiState.IDLE)

    fun addRfid(rfid: String) {
        launchJob {
            try {
                // The loading dialog is shown first; both the success and the failure path dismiss
                // it.
                attachable.navigate(DialogFactory.create(this@BrasaRoViewModel))
                uiState.value = ChargingTagsUiState.LOADING
                // The rfid fills both of the first two fields; the third is empty.
                val tag = ChargingTag(rfid, rfid, "")
                addTag.add(tag)

                // Appends to the loaded list; if nothing is loaded, the list becomes just the new
                // tag.
                val loadedCards = (logic.cardsState.value as? ChargingTagsData)?.items
                logic.updateCards((loadedCards ?: emptyList()) + logic.cardStorage.toDisplayable(tag))

                dialogs.close()
                uiState.value = ChargingTagsUiState.SUCCESS
            } catch (e: Throwable) {
                logError("addRfid", e)
                dialogs.close()
                uiState.value = ChargingTagsUiState.ERROR
            }
        }
    }

    fun removeCard() {
        launchJob {
            // With no selected card nothing is deleted.
            val card = selectedCard.value ?: return@launchJob
            try {
                (removeTag.repository as BrasaRoRepositoryImpl).deleteChargingTag(card.id)
                // The local list changes only after deleteRfid returns without throwing.
                logic.removeCard(card)
            } catch (e: RequestDeleteChargingTag.DeleteChargingTagError.DeleteFailed) {
                attachable.navigateWithoutArgs(commonDialog(
                    "RemoveCardFail",
                    titleRes = R.string.remove_melranex_card_fail_title,
                    messageRes = R.string.remove_melranex_card_fail_detail,
                    buttonResId = 2132017511,
                ))
            } catch (e: Throwable) {
                logError("removeCard removeRfid error: ", e)
            }
        }
    }

    suspend fun updateCard(desc: String) {
        // With no selected card nothing is sent or changed.
        val selected = selectedCard.value ?: return
        // A blank description falls back to the tag id
        val token = desc.takeUnless { it.isBlank() } ?: selected.id
        try {
            val repository = updateTag.repository as BrasaRoRepositoryImpl
            (repository.remoteDataSource.api as ApiV4Impl).updateRfid(selected.id, RfidUpdateRequestBody(token))
        } catch (e: Throwable) {
            logError("removeCard removeRfid error: ", e)
            return
        }
        // This update is skipped after a failed request and when no cards are loaded.
        val loadedCards =
            (logic.cardsState.value as? ChargingTagsData)?.items ?: return
        // The local copy stores the same value sent in the request, including the tag-id fallback,
        // and replaces only entries equal to the selected card.
        logic.updateCards(loadedCards.map { if (it != selected) it else logic.cardStorage.toDisplayable(ChargingTag(selected.id, token, "")) })
    }

}
