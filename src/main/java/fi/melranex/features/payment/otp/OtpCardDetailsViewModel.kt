package fi.melranex.features.payment.otp

import androidx.lifecycle.SavedStateHandle
import common.Navigator
import dialogs.loadingDialog
import extensions.launchInViewModel
import extensions.shareInViewModel
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RequestDeleteOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.StationDetailViewModel
import fi.melranex.ui.common.ErrorDialogs
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import flows.notNullValues
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import app.payments.card.CardUiMapper
import navargs.OtpCardDetailsArgs
import app.coroutines.BaseViewModel

class OtpCardDetailsViewModel(
        savedStateHandle: SavedStateHandle,
        private val cardRepository: RequestDeleteOtpPayment,
        private val paymentService: CardUiMapper,
        private val chargingLogic: ChargeLogic,
        private val resultProcessor: NavigationViewModel,
        private val errorMapper: SupportViewModel,
        private val dialogController: SolidLoadingClicks,
        private val navigator: Navigator,
        stationDetailViewModel: StationDetailViewModel
) : BaseViewModel(0) {

    // Navigation arguments read from the saved state
    val cardDetailsArgs = run {
        // Absent key defaults to false, but a key that is present with a null value throws.
        val fromProfile = if (savedStateHandle.contains("fromProfile")) {
            savedStateHandle.get<Boolean>("fromProfile")
                    ?: throw IllegalArgumentException("Argument \"fromProfile\" of type boolean does not support null values")
        } else {
            false
        }
        // An absent key and a null value both yield no station, which makes hasStationId false.
        val stationId = if (savedStateHandle.contains("stationIdFromStationDetailFragment")) {
            savedStateHandle.get<String>("stationIdFromStationDetailFragment")
        } else {
            null
        }
        OtpCardDetailsArgs(stationId, fromProfile)
    }

    /**
     * The cast requires the repository to be a PaymentRepositoryImpl; any other implementation
     * throws ClassCastException while this view model is built.
     */
    private val cardFlow = asState(null, stateScope(),
            (stationDetailViewModel.repository as PaymentRepositoryImpl).paymentMethods.map { methods -> methods.otpCard },
            sharingStarted())

    private val prepaidMetadataFlow = shareInViewModel(notNullValues(cardFlow).map { card -> paymentService.map(card) })

    val hasStationId: Boolean = cardDetailsArgs.stationIdFromStationDetailFragment != null

    val inputText = asState("", stateScope(), prepaidMetadataFlow.map { it.inputText }, sharingStarted())

    val cardLabel = asState(null, stateScope(), prepaidMetadataFlow.map { it.cardLabel }, sharingStarted())

    val errorMessage = asState(null, stateScope(), prepaidMetadataFlow.map { it.errorMessage }, sharingStarted())

    val selectedCard = asState(null, stateScope(), prepaidMetadataFlow.map { it.selectedCard }, sharingStarted())

    fun changeCard() {
        launchInViewModel { navigator.openChangeCard() }
    }

    fun close() {
        launchInViewModel { navigator.close() }
    }

    fun openCardInfo() {
        launchInViewModel { navigator.openCardInfo() }
    }

    fun removeCard() {
        launchInViewModel { showLoadingAndMakeRequestAndProcessResult { cardRepository() } }
    }

    private suspend fun showLoadingAndMakeRequestAndProcessResult(request: suspend () -> Unit) {
        try {
            // The loading dialog is shown before the request so every outcome below has a dialog
            // to complete or close.
            resultProcessor.navigateWithoutArgs(loadingDialog(this))
            request()
            dialogController.completeWithAnimation()
            // Only a successful request closes the screen, after the completion animation has been
            // started.
            close()
        } catch (ce: CancellationException) {
            // Cancellation is not reported as an error
        } catch (t: Throwable) {
            // The loading dialog is dismissed before the error alert is shown; a cancelled request
            // skips both and leaves the loading dialog as it is.
            dialogController.close()
            val alert = ErrorDialogs.httpErrorDialog(this, t, errorMapper)
            resultProcessor.navigateWithoutArgs(alert)
        }
    }
}
