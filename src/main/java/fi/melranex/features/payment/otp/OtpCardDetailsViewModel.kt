/*
 * Backs the details page for a one-time-payment card: it reads navigation arguments from the saved
 * state, asks the station view model to refresh its cards when created, and exposes the first card
 * as state. That card is mapped once by the card mapper into a shared flow, which feeds several UI
 * states. Each user action starts its own job with an action object that holds this view model.
 * Requests run through the loading helper at the end, which shows a loading dialog, then either
 * completes and closes the page or shows an error dialog.
 */
package fi.melranex.features.payment.otp

import androidx.lifecycle.SavedStateHandle
import app.ui.helpers.BrandResources as Navigator
import dialog.DialogFactory.loadingDialog
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.payment.domain.RequestDeleteOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods as StationDetailViewModel
import fi.melranex.ui.common.httpErrorDialog
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.payments.card.CardUiMapper
import navargs.OtpCardDetailsArgs
import app.coroutines.BaseViewModel

class OtpCardDetailsViewModel(
        savedStateHandle: SavedStateHandle,
        internal val cardRepository: RequestDeleteOtpPayment,
        private val paymentService: CardUiMapper,
        internal val chargingLogic: ChargeLogic,
        internal val resultProcessor: NavigationViewModel,
        internal val errorMapper: SupportViewModel,
        private val dialogController: SolidLoadingClicks,
        internal val navigator: Navigator,
        stationDetailViewModel: StationDetailViewModel
) : BaseViewModel(0) {

    // Navigation arguments read from the saved state
    val cardDetailsArgs = run {
        // A missing key gives false, but a key that is present with a null value throws instead of
        // falling back.
        val fromProfile = if (savedStateHandle.contains("fromProfile")) {
            savedStateHandle.get<Boolean>("fromProfile")
                    ?: throw IllegalArgumentException("Argument \"fromProfile\" of type boolean does not support null values")
        } else {
            false
        }
        // Unlike fromProfile, a stored null is accepted, so the id is null both when the key is
        // absent and when it holds null.
        val stationId = if (savedStateHandle.contains("stationIdFromStationDetailFragment")) {
            savedStateHandle.get<String>("stationIdFromStationDetailFragment")
        } else {
            null
        }
        OtpCardDetailsArgs(stationId, fromProfile)
    }

    /**
     * Holds null until the repository emits, and also whenever the card list is empty, because
     * firstOrNull is applied to each emitted list.
     */
    internal val cardState = asState(null, stateScope(),
            stationDetailViewModel.repository.cards.map { methods -> methods.firstOrNull() },
            sharingStarted())

    // The device's cards are fetched as the page opens, as the station page fetches them (updateOtpPaymentInfo).
    init { launchJob { stationDetailViewModel.refresh() } }

    /**
     * Property initialisers run in declaration order, so this must stay below cardState; null
     * cards are dropped, so nothing is mapped until a card exists.
     */
    private val prepaidMetadataFlow = cardState.filterNotNull().map { card -> paymentService.map(card) }.share(1, scope(), sharingStarted())

    /**
     * Computed once at construction from cardDetailsArgs, which must already be initialised above.
     */
    val hasStationId: Boolean = cardDetailsArgs.stationIdFromStationDetailFragment != null

    /**
     * Starts empty and, like the three states below, takes its value from the same shared mapped
     * result.
     */
    val inputText = asState("", stateScope(), prepaidMetadataFlow.map { it.inputText }, sharingStarted())

    val cardLabel = asState(null, stateScope(), prepaidMetadataFlow.map { it.cardLabel }, sharingStarted())

    val errorMessage = asState(null, stateScope(), prepaidMetadataFlow.map { it.errorMessage }, sharingStarted())

    val selectedCard = asState(null, stateScope(), prepaidMetadataFlow.map { it.selectedCard }, sharingStarted())

    /**
     * This and the three methods below only launch jobs, so they return before their action
     * finishes.
     */
    fun changeCard() {
        launchJob(block = ChangeCardAction(this))
    }

    fun close() {
        launchJob(block = CloseAction(this))
    }

    fun openCardInfo() {
        launchJob(block = OpenCardInfoAction(this))
    }

    fun removeCard() {
        launchJob(block = RemoveCardAction(this))
    }

    /**
     * Order matters: the loading dialog is shown before the request, and close runs only after the
     * request returns and the dialog's completion animation is triggered.
     */
    internal suspend fun showLoadingAndMakeRequestAndProcessResult(request: suspend () -> Unit) {
        try {
            resultProcessor.navigateWithoutArgs(loadingDialog(this))
            request()
            dialogController.completeWithAnimation()
            close()
        } catch (ce: CancellationException) {
            // Cancellation is not reported as an error
        } catch (t: Throwable) {
            // The loading dialog is dismissed first so the error alert built from the throwable is
            // not shown behind it.
            dialogController.close()
            val alert = httpErrorDialog(t, errorMapper)
            resultProcessor.navigateWithoutArgs(alert)
        }
    }
}
