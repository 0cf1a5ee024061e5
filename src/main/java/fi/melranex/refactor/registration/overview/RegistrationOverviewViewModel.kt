/*
 * Drives the registration overview screen by merging device state with the successful service
 * description into a RegistrationOverviewUi. Consent toggles and voucher removal are written back
 * through registerCallback transforms, and legal links open through the navigation view model.
 * createCustomer moves the host to its first visible step and waits briefly on the host's loading
 * state. registerNewCustomer then shows a loading dialog and runs the registration use case.
 * Success ends the dialog with an animation and opens the host's completion; any non-cancellation
 * failure closes the dialog and hands the host an ErrorUi chosen by errorFor.
 */
package fi.melranex.refactor.registration.overview

import app.coroutines.BaseViewModel
import app.ui.helpers.ClickableStyleSpan
import fi.melranex.R
import app.ui.helpers.BrandResources
import dialog.DialogFactory.loadingDialog
import extensions.launch
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import fi.melranex.sharedlogic.refactored.domain.usecase.RegisterNewCustomerError
import fi.melranex.sharedlogic.refactored.domain.usecase.RequestRegisterNewCustomer
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import app.domain.models.InvoicePayment
import app.domain.models.NoPayment
import app.domain.models.Prepaid
import app.domain.models.RegistrationData
import app.domain.models.ServiceDescription
import wrappers.EmailValidationError as InvalidEmail
import wrappers.NameFirstValidationError as InvalidFirstName
import wrappers.NameLastValidationError as InvalidLastName
import wrappers.MobileValidationError as InvalidPhoneNumber
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SessionRepositoryRef
import results.SuccessResult
import app.registration.ui.CountryResidenceFilter
import app.registration.ui.ErrorUi
import app.registration.ui.RegistrationOverviewUi

class RegistrationOverviewViewModel(
    val host: RegistrationContainerViewModel,
    private val mapper: CountryResidenceFilter,
    deviceStateSource: DeviceStateSource,
    sessionRepository: SessionRepositoryRef,
    private val voucherRepository: RegisterCallbackUseCase,
    private val useCase: RequestRegisterNewCustomer,
    brandResources: BrandResources,
    private val attachable: NavigationViewModel,
    private val dialogs: SolidLoadingClicks,
) : BaseViewModel(0) {
    // The server's own words for a refused field; the generic text otherwise.
    private val defaultError = ErrorUi(brandResources.getString(2132017642), null)

    /**
     * Emits nothing until deviceState has a value and the service description has produced a
     * SuccessResult, because filterIsInstance drops loading or failed results. The cast requires
     * the session repository to be a RegistrationRepositoryImpl; otherwise it throws
     * ClassCastException when this field is initialised.
     */
    val uiModel = combine(
        deviceStateSource.deviceState,
        (sessionRepository.repository as RegistrationRepositoryImpl).state.serviceDescriptionResponse
            .filterIsInstance<SuccessResult<ServiceDescription>>().map { it.data },
        mapper::toOverviewUiModel,
    )

    /** [uiModel] as the overview's binding reads it: null until both sources have a value. */
    val uiState: StateFlow<RegistrationOverviewUi?> = uiModel.sharedState(null)

    /**
     * Starts false. The block writes each value back by copying the stored RegistrationData with
     * termsAccepted replaced, and a null record stays null.
     */
    val termsAccepted = updateState2(uiModel.map { it.termsAccepted }, false, getStarted(), getScope()) { accepted ->
        voucherRepository.registerCallback { data: RegistrationData? -> data?.copy(termsAccepted = accepted) }
    }

    /**
     * Same write-back as termsAccepted, applied to the marketingConsent field.
     */
    val marketingConsent = updateState2(uiModel.map { it.marketingConsent }, false, getStarted(), getScope()) { consent ->
        voucherRepository.registerCallback { data: RegistrationData? -> data?.copy(marketingConsent = consent) }
    }

    /** The terms sentence and its two underlined links, the privacy policy first, as the overview shows them. */
    val titleAndLinks: Pair<String, List<ClickableStyleSpan>> = run {
        val privacyPolicy = brandResources.getResourceString(R.string.privacy_policy)
        val termsOfUse = brandResources.getResourceString(R.string.terms_of_use)
        // The second call runs the returned lambda to get the link list. Index 0 opens the privacy
        // policy and index 1 the terms, matching the span order below.
        val links = resolveTermsAndConditions()()
        brandResources.getString(R.string.accept_terms_and_conditions_template, privacyPolicy, termsOfUse) to listOf(
            ClickableStyleSpan(privacyPolicy, { links[0]() }, R.style.TextAppearance_Melranex3_Small_VariantActivePrimary_Underline),
            ClickableStyleSpan(termsOfUse, { links[1]() }, R.style.TextAppearance_Melranex3_Small_VariantActivePrimary_Underline),
        )
    }

    fun createCustomer() {
        launch {
            // Returns the host to its first visible step before registering starts.
            host.updateStep(host.visibleSteps.first())
            // Wait at most a second for the step change before registering
            withTimeoutOrNull(1000L) {
                host.loadingState.first()
            }
            // Runs whether loadingState emitted or the timeout returned null. registerNewCustomer
            // launches its own coroutine, so this one ends right after.
            registerNewCustomer()
        }
    }

    /**
     * Each call builds fresh lambdas, and each lambda launches its own coroutine when clicked.
     */
    fun resolveTermsAndConditions(): () -> List<() -> Unit> = {
        val args = listOf<() -> Unit>(
            { launch { attachable.openUrl(ResourceStringKeys.UrlPrivacyPolicy) } },
            { launch { attachable.openUrl(ResourceStringKeys.UrlTermsAndConditions) } },
        )
        args
    }

    fun openUrlImprint() {
        launch {
            attachable.openUrl(ResourceStringKeys.UrlImprint)
        }
    }

    fun removeVoucher() {
        launch {
            // An empty code and a zero amount both fail the voucher check in toOverviewUiModel, so
            // the shown voucher text becomes empty.
            voucherRepository.registerCallback { data: RegistrationData? -> data?.copy(voucher = "", voucherAmount = 0.0) }
        }
    }

    fun toBasicDetail() {
        launch {
            attachable.navigateToAction(2131363337, false)
        }
    }

    private fun registerNewCustomer() {
        launch {
            try {
                attachable.navigateWithoutArgs(loadingDialog(this@RegistrationOverviewViewModel))
                useCase()
                // Reached only after the use case returns without throwing, so the dialog finishes
                // with its animation before the completion step opens.
                dialogs.completeWithAnimation()
                host.openComplete()
            } catch (error: Throwable) {
                // Cancellation is rethrown so a cancelled scope stops the coroutine instead of
                // being shown as a registration error.
                if (error is CancellationException) throw error
                dialogs.close()
                host.showError(errorFor(error))
            }
        }
    }

    /**
     * Field errors are checked in a fixed order: names, then email, then phone, and the first
     * matching error's message is used. Example: errors [InvalidEmail("bad"),
     * InvalidLastName(null)] pick the name branch, whose null message falls back to defaultError,
     * so "bad" is never shown.
     */
    private fun errorFor(e: Throwable): ErrorUi = when (e) {
        is RegisterNewCustomerError.ValidationFailed -> when {
            e.errors.any { it is InvalidFirstName || it is InvalidLastName } ->
                fieldError(e.errors.first { it is InvalidFirstName || it is InvalidLastName }.message)
            e.errors.any { it is InvalidEmail } -> fieldError(e.errors.first { it is InvalidEmail }.message)
            e.errors.any { it is InvalidPhoneNumber } -> fieldError(e.errors.first { it is InvalidPhoneNumber }.message)
            else -> defaultError
        }
        is HandledHttpException -> ErrorUi(mapper.resources.getString(2132017642), null)
        else -> defaultError
    }

    /**
     * Null, empty or whitespace-only messages fall back to defaultError.
     */
    private fun fieldError(message: String?) = if (message.isNullOrBlank()) defaultError else ErrorUi(message, null)
}

/**
 * Turns the stored registration data and the service description into the overview's display
 * model, formatting amounts in the currency derived from the description's country code.
 */
private fun CountryResidenceFilter.toOverviewUiModel(
    data: RegistrationData,
    serviceDescription: ServiceDescription,
): RegistrationOverviewUi {
    var paymentInfo = resources.getString(2132018490)
    val currency = BrandResources.getCurrencyCode2(serviceDescription.countryCode)
    val servicePrice = serviceDescription.monthlyFee
    // A fee of zero or less leaves price empty, and that empty price later decides which payment
    // text is chosen.
    val price = if (servicePrice > 0.0) {
        nationalityMapper.formatPrice(servicePrice, currency, true)
    } else {
        ""
    }
    val voucherValue = data.voucherAmount
    // Voucher text appears only when both a non-blank code and a positive amount are present.
    val voucher = if (!data.voucher.isBlank() && voucherValue > 0.0) {
        nationalityMapper.formatPrice(voucherValue, currency, true)
    } else {
        ""
    }
    val paymentType = serviceDescription.paymentPlan
    val isInvoice = paymentType is InvoicePayment
    // Invoice plans keep the initial paymentInfo string. NoPayment gets the price template, or
    // empty text when there is no price. Any other plan gets its price template, or the fixed
    // fallback string when price is empty. Example: Prepaid with monthlyFee 0.0 gives price "" and
    // so the fallback.
    if (!isInvoice) {
        paymentInfo = if (paymentType is NoPayment) {
            if (!price.isBlank()) String.format(resources.getString(2132018489), price) else ""
        } else if (!price.isBlank()) {
            String.format(resources.getString(2132018487), price)
        } else {
            resources.getString(2132018488)
        }
    }
    // Two empty names still give a single space.
    val name = data.firstName + " " + data.lastName
    // The third argument is true for every plan except NoPayment, and the three empty strings are
    // passed as constants.
    return RegistrationOverviewUi(
        data.email,
        name,
        paymentType !is NoPayment,
        "",
        "",
        "",
        price,
        paymentInfo,
        resources.getBoolean(2131034137),
        voucher,
        isInvoice,
        paymentType is Prepaid,
        data.termsAccepted,
        data.marketingConsent,
    )
}
