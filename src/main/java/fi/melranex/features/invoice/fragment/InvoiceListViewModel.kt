package fi.melranex.features.invoice.fragment

import app.payments.api.PayInvoiceVerifyRequest
import app.payments.card.CardUiMapper
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.features.invoice.InvoiceLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.invoice.InvoiceMapper as InvoiceRepository
import invoicelist.PaymentState
import kotlinx.coroutines.coroutineScope
import app.payment.model.CardDisplayable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.coroutines.BaseViewModel
import app.ui.helpers.BrandResources as UiHelper

class InvoiceListViewModel(internal val invoiceStore : InvoiceLogic,
                                    internal val paymentHandler : PaymentCardsLogic,
                                    private val invoiceRepository : InvoiceRepository,
                                    internal val router : CardUiMapper,
                                    internal val attachmentManager: NavigationViewModel,
                                    internal val dialogManager: SolidLoadingClicks,
                                    internal val scope: UiHelper) : BaseViewModel(0) {

    /**
     * Null until the first pay click. filterNotNull keeps invoiceId at "" until then.
     */
    private val invoiceIdFlow = MutableStateFlow<String?>(null)
    val invoiceId = invoiceIdFlow.filterNotNull().sharedState("", defaultScope(), defaultSharing())

    /**
     * Each emission of the invoice list is mapped again in full.
     */
    val invoices = invoiceStore.sharedFlow.map { invoices -> invoices.map { invoiceRepository.map(it) } }
        .sharedState(emptyList(), defaultScope(), defaultSharing())

    val paymentState = MutableStateFlow<PaymentState>(PaymentState.Idle)

    /** The card that pays the invoices, as the screen shows it; null while the user has none. */
    val cardFlow = MutableStateFlow<CardDisplayable?>(null)

    init {
        paymentHandler.stateAdapter.launchDefault { card -> cardFlow.value = card?.let { router.toCardUiModel(it, false, false) } }
    }

    fun load() {
        launchJob { invoiceStore.parent.updateGetInvoice(force = true) }
    }

    fun onClickCancelButtonFor3ds() {
        launchJob { paymentState.value = PaymentState.Cancelled }
    }

    fun showPaymentFailsError() {
        launchJob {
            attachmentManager.navigateWithoutArgs(commonDialog(type = "GeneralDialog", title = scope.getResourceString(2132018121),
                description = scope.getResourceString(2132018122), positiveText = scope.getResourceString(2132018062)))
        }
    }

    fun onPageStarted(url: String) {
        // Only the payment provider's return (sph-success, sph-failure, sph-cancel) ends the payment; the pages before
        // it, the blank one and the issuer's, are left to load.
        val success = url.contains("sph-success=")
        if (!success && !url.contains("sph-failure=") && !url.contains("sph-cancel=")) return
        launchJob {
            // The outcome depends only on finalizePayment: a normal return gives Completed, any exception gives Failed.
            paymentFinalize(invoiceId.value, url, success)
                .onSuccess { paymentState.value = PaymentState.Completed }
                .onFailure { paymentState.value = PaymentState.Failed }
        }
    }

    fun onClickPayNow(invoiceId: String) {
        launchJob {
            // The id is stored before Processing is published.
            invoiceIdFlow.value = invoiceId
            paymentState.value = PaymentState.Processing
            paymentState.value = runCatching { invoiceStore.parent.payInvoiceInitial(invoiceId).paymentUrl }.getOrNull()
                ?.let { PaymentState.SuccessState(invoiceId, it) } ?: PaymentState.Failed
        }
    }

    /**
     * Exceptions from finalizePayment come back as a failed Result instead of being thrown; the invoice list is
     * fetched again either way, so a paid invoice leaves it.
     */
    private suspend fun paymentFinalize(invoiceId: String, url: String, success: Boolean) = coroutineScope {
        runCatching { check(success && invoiceStore.parent.api.payInvoiceVerify(invoiceId, PayInvoiceVerifyRequest(url.toHttpUrlOrNull()?.queryParameter("sph-transaction-id"))).result == "success") }
            .also { invoiceStore.parent.updateGetInvoice(force = true) }
    }
}
