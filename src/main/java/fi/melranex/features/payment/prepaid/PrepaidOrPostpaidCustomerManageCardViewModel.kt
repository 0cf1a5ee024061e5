/*
 * Holds the manage-card screen's state: the shown card in cardInfo, the values CardUiMapper
 * derives from it, and the latest operation outcome in resultChannel. Most actions launch a job
 * that passes this view model to a top-level coroutine function, which updates these flows. The
 * fragment collects results and calls back here for navigation or error dialogs.
 * removeCardConfirmed is the one step done inline, turning a removal into Loading or ErrorState.
 */
package fi.melranex.features.payment.prepaid

import app.payments.card.CardUiMapper
import app.payment.model.CardDisplayable
import app.payment.cards.EmptyState
import app.payment.cards.ErrorState
import app.payment.cards.FailureState
import app.payment.cards.Loading
import app.payment.cards.PaymentCardInfoState
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.coroutines.BaseViewModel

class PrepaidOrPostpaidCustomerManageCardViewModel(
    val paymentRepository: PaymentCardsLogic,
    val accountUseCase: RetrieveUser,
    val chargingLogic: ChargeLogic,

    val cardUiMapper: CardUiMapper,
    val router: BrandResources,
    val attachable: NavigationViewModel,
    val supportHandler: SupportViewModel,
    val dialogs: SolidLoadingClicks,
    val resources: PriceFormatter,

    ) : BaseViewModel() {

    /**
     * Null means no card is loaded; isBusy and both derived states follow this value.
     */
    val cardInfo: MutableStateFlow<CardDisplayable?> = MutableStateFlow(null)

    /**
     * Both derived flows start at null and take a mapped value once sharing starts and cardInfo
     * emits.
     */
    val cardInfoState: StateFlow<String?> =
        cardInfo.map { cardUiMapper.cardInfoState(it) }.stateIn(scope(), sharingStarted(), null)

    val cardUpdateState: StateFlow<Int?> =
        cardInfo.map { cardUiMapper.cardUpdateState(it) }.stateIn(scope(), sharingStarted(), null)

    /**
     * Starts at EmptyState, which the fragment ignores; as a StateFlow it keeps only the latest
     * value, so an equal value set twice in a row reaches collectors once.
     */
    val resultChannel: MutableStateFlow<PaymentCardInfoState> = MutableStateFlow(EmptyState.instance)
    val results: StateFlow<PaymentCardInfoState> = resultChannel.asStateFlow()

    /**
     * Starts false until the mapping runs, then is true exactly while cardInfo is null.
     */
    val isBusy: StateFlow<Boolean> = cardInfo.map { it == null }.stateIn(scope(), sharingStarted(), false)

    fun fetchPaymentInfo() {
        // dialogs.close() runs when the job completes by any outcome, including failure or
        // cancellation.
        launchJob { fetchPaymentInfoCoroutine(this@PrepaidOrPostpaidCustomerManageCardViewModel) }.invokeOnCompletion { dialogs.close() }
    }

    fun addCard() {
        launchJob { addCardCoroutine(this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    fun changeCard() {
        launchJob { changeCardCoroutine(this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    /** The change-card button: refused during a charge (FailureState), else CardUpdated, on which the screen changes the card. */
    fun onUpdateCardClicked() {
        launchJob { onUpdateCardClickedCoroutine(this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    fun removeCard() {
        launchJob { removeCardClickedCoroutine(this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    fun openInfo() {
        launchJob { openInfoCoroutine(this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    fun up() {
        launchJob { upCoroutine(this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    fun showCardDeletionFailed(state: ErrorState) {
        launchJob { showCardDeletionFailedCoroutine(state, this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    fun showCardUpdatingValidationFailed(state: FailureState) {
        launchJob { showCardUpdatingValidationFailedCoroutine(state, this@PrepaidOrPostpaidCustomerManageCardViewModel) }
    }

    suspend fun removeCardConfirmed() {
        // Without an id the repository is not called, and the failure is published as ErrorState.
        val cardId = cardInfo.value?.id
        if (cardId == null) {
            resultChannel.value = ErrorState(NullCardIdException())
            return
        }
        try {
            paymentRepository.removeCard(cardId)
            // Loading is set only after removeCard returns; the fragment takes it as the cue to
            // call up().
            resultChannel.value = Loading.instance
        } catch (throwable: Throwable) {
            // Any throwable from removal becomes ErrorState, which the fragment passes to
            // showCardDeletionFailed.
            resultChannel.value = ErrorState(throwable)
        }
    }

}

/** Removal was asked with no card shown. */
class NullCardIdException : IllegalStateException()
