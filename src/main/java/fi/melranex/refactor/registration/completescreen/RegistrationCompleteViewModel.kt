/*
 * Builds the registration-complete screen model from the session's service description and the
 * device state. handleUiEvent launches a job that runs refreshRegistrationData for
 * RegistrationCompleteUiEvent. That method suspends until both sources yield a value, decides
 * whether the add-card parts are shown, formats and highlights the email text, and publishes
 * PaymentCardSuccess to uiState. errorFlow is a read-only view of uiState, starting as
 * PaymentCardIdle, that the fragment collects.
 */
package fi.melranex.refactor.registration.completescreen

import fi.melranex.R
import app.coroutines.BaseViewModel
import events.UiEvent
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.domain.models.NoPayment
import app.domain.models.ServiceDescription
import paymentcard.PaymentCardIdle
import paymentcard.PaymentCardState
import paymentcard.PaymentCardSuccess
import paymentcard.PaymentCardTextProvider
import paymentcard.PaymentCardUiModel
import paymentcard.RegistrationCompleteUiEvent
import results.SuccessResult
import repository.wrappers.DeviceStateSource
import repository.wrappers.SessionRepositoryRef

class RegistrationCompleteViewModel(
    private val deviceStateSource: DeviceStateSource,
    private val sessionRepositoryRef: SessionRepositoryRef,
    private val textProvider: PaymentCardTextProvider,
    navViewModel: NavigationViewModel
) : BaseViewModel() {

    val uiState: MutableStateFlow<PaymentCardState> = MutableStateFlow(PaymentCardIdle)

    val errorFlow: StateFlow<PaymentCardState> = uiState.asStateFlow()

    fun handleUiEvent(event: UiEvent) {
        launchJob {
            when (event) {
                is RegistrationCompleteUiEvent -> refreshRegistrationData()
            }
        }
    }

    suspend fun refreshRegistrationData() {
        // The cast throws ClassCastException if the repository is another type; first() suspends
        // until a non-null response exists.
        val result = (sessionRepositoryRef.repository as RegistrationRepositoryImpl)
            .state.serviceDescriptionResponse.filterNotNull().first()
        // A non-success result or null data returns early, so uiState keeps its previous value.
        val serviceDescription = (result as? SuccessResult<*>)?.data as ServiceDescription? ?: return

        // Only the first device-state emission is used; later changes appear only when this method
        // runs again.
        val registrationData = deviceStateSource.getDeviceState().first()
        val userEmail = registrationData.email
        val hasPaymentCard = registrationData.isPaymentCardAdded
        // No card and a paid plan give true; an added card or a NoPayment plan give false. One
        // flag drives both the button and the info text.
        val shouldShowAuthorisationView =
            hasPaymentCard.not() && serviceDescription.paymentPlan !is NoPayment

        val brandResources = textProvider.brandResources
        // The email fills the string's format placeholder, then highlightText marks the same email
        // within the result using the given style.
        val subtitleText = brandResources.getResourceString(R.string.registration_complete_info_email).format(userEmail)
        val subtitleTextCharSequence = textProvider.styler.highlightText(
            R.style.RegistrationCompleteInfoEmailMarker,
            subtitleText,
            userEmail
        )

        uiState.value = PaymentCardSuccess(
            PaymentCardUiModel(
                title = brandResources.getResourceString(R.string.registration_complete_confirm_email),
                infoTextOpenEmail = subtitleTextCharSequence,
                infoTextAddPaymentCard = brandResources.getResourceString(R.string.payment_method_cancel),
                isAddPaymentCardButtonVisible = shouldShowAuthorisationView,
                isAddPaymentCardInfoVisible = shouldShowAuthorisationView,
                emailClientChooserTitle = brandResources.getResourceString(R.string.registration_choose_email_client)
            )
        )
    }
}
