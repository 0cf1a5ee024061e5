package fi.melranex.refactor.registration.overview

import actions.RemoveVoucher
import actions.SetMarketingConsent
import actions.SetTermsAccepted
import app.coroutines.BaseViewModel
import coroutines.launch
import dialogs.createLoadingDialog
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.domain.usecase.RegisterNewCustomerError
import fi.melranex.sharedlogic.refactored.domain.usecase.RequestRegisterNewCustomer
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import app.domain.models.InvoicePayment
import app.domain.models.NoPayment
import app.domain.models.Prepaid
import app.domain.models.RegistrationData
import app.domain.models.ServiceDescription
import registration.InvalidEmail
import registration.InvalidFirstName
import registration.InvalidLastName
import registration.InvalidPhoneNumber
import repository.wrappers.RegisterCallbackUseCase
import resources.ResourceProvider
import results.filterSuccess
import app.registration.ui.ErrorUi
import app.registration.ui.RegistrationOverviewUi
import ui.RegistrationOverviewUiMapper

internal class RegistrationOverviewViewModel(
    private val host: RegistrationContainerViewModel,
    private val mapper: RegistrationOverviewUiMapper,
    private val voucherRepository: RegisterCallbackUseCase,
    private val useCase: RequestRegisterNewCustomer,
    private val attachable: NavigationViewModel,
    private val dialogs: SolidLoadingClicks,
    private val defaultError: ErrorUi,
    private val nameError: ErrorUi,
    private val emailError: ErrorUi,
    private val phoneError: ErrorUi,
) : BaseViewModel() {

    /**
     * Emits only once both sources have produced a success value; after that, a change in either
     * one rebuilds the model.
     */
    val uiModel = combine(
        host.registrationData.filterSuccess(),
        host.serviceDescription.filterSuccess(),
        mapper::toOverviewUiModel,
    )

    /**
     * A toggle is sent as a callback and not stored here; the new value comes back through
     * uiModel.
     */
    val termsAccepted = twoWayBinding(uiModel.map { it.termsAccepted }) { accepted ->
        voucherRepository.registerCallback(SetTermsAccepted(accepted))
    }

    val marketingConsent = twoWayBinding(uiModel.map { it.marketingConsent }) { consent ->
        voucherRepository.registerCallback(SetMarketingConsent(consent))
    }

    fun createCustomer() {
        launch {
            host.updateStep(host.visibleSteps.first())
            // Wait at most a second for the step change before registering
            withTimeoutOrNull(1000L) {
                host.transitionEvents.first()
            }
            // The timeout returns null instead of throwing, so registration starts whether the
            // transition event arrived or the second ran out.
            registerNewCustomer()
        }
    }

    /**
     * The order is significant: index 0 opens the privacy policy and index 1 the terms.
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
            voucherRepository.registerCallback(RemoveVoucher())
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
                // The loading dialog opens before the use case runs, so a failure here also goes
                // through the catch and gets the error path.
                attachable.launchLoading(this@RegistrationOverviewViewModel.createLoadingDialog())
                useCase()
                dialogs.finishLoading()
                host.openComplete()
            } catch (error: Throwable) {
                // On failure the dialog is hidden rather than finished, and the user stays on this
                // screen with the error.
                dialogs.hideLoading()
                host.showError(errorFor(error))
            }
        }
    }

    /**
     * Field errors are checked in a fixed order: a name error wins over email, and email wins over
     * phone. Only one message is shown even when several fields fail, and a validation failure
     * matching none of these falls back to the default error.
     */
    private fun errorFor(e: Throwable): ErrorUi = when (e) {
        is RegisterNewCustomerError.ValidationFailed -> when {
            e.errors.any { it is InvalidFirstName || it is InvalidLastName } -> nameError
            e.errors.any { it is InvalidEmail } -> emailError
            e.errors.any { it is InvalidPhoneNumber } -> phoneError
            else -> defaultError
        }
        is HandledHttpException -> ErrorUi(mapper.resources.getString(2132017642), null)
        else -> defaultError
    }
}

private fun RegistrationOverviewUiMapper.toOverviewUiModel(
    data: RegistrationData,
    serviceDescription: ServiceDescription,
): RegistrationOverviewUi {
    var paymentInfo = resources.getString(2132018490)
    val currency = serviceDescription.currency
    val currencySymbol = ResourceProvider.currencySymbol(currency)
    val servicePrice = serviceDescription.price
    // A price of zero or less gives an empty string, which later selects the no-price payment
    // text.
    val price = if (servicePrice > 0.0) {
        priceFormatter.format(servicePrice, ResourceProvider.currencySymbol(currency), true)
    } else {
        ""
    }
    val voucherValue = data.voucherValue
    // A voucher is shown only when it has a non-blank code and a positive value.
    val voucher = if (!data.voucherCode.isBlank() && voucherValue > 0.0) {
        priceFormatter.format(voucherValue, ResourceProvider.currencySymbol(currency), true)
    } else {
        ""
    }
    // Formatted once more; the result is not used
    val priceAgain = serviceDescription.price
    if (priceAgain > 0.0) {
        priceFormatter.format(priceAgain, ResourceProvider.currencySymbol(currency), true)
    }
    val paymentType = serviceDescription.paymentType
    val isInvoice = paymentType is InvoicePayment
    val openingFee: String
    val monthlyFee: String
    val invoiceFee: String
    if (paymentType is InvoicePayment) {
        if (paymentType.hasFees) {
            openingFee = priceFormatter.format(paymentType.openingFee, currencySymbol, true)
            monthlyFee = priceFormatter.format(paymentType.monthlyFee, currencySymbol, true)
            invoiceFee = String.format(
                resources.getString(2132018516),
                priceFormatter.format(paymentType.invoiceFee, currencySymbol, true),
            )
        } else {
            openingFee = ""
            monthlyFee = ""
            invoiceFee = ""
        }
    } else {
        // Invoice payment keeps the default text. NoPayment with no price shows nothing, and any
        // other type without a price gets the fallback text.
        paymentInfo = if (paymentType is NoPayment) {
            if (!price.isBlank()) String.format(resources.getString(2132018489), price) else ""
        } else if (!price.isBlank()) {
            String.format(resources.getString(2132018487), price)
        } else {
            resources.getString(2132018488)
        }
        openingFee = ""
        monthlyFee = ""
        invoiceFee = ""
    }
    // With both names empty this is a single space, not an empty string.
    val name = data.firstName + " " + data.lastName
    return RegistrationOverviewUi(
        data.email,
        name,
        paymentType !is NoPayment,
        openingFee,
        monthlyFee,
        invoiceFee,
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
