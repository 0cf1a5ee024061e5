package fi.melranex.features.invoice.fragment

import app.payments.card.CardUiMapper
import fi.melranex.features.invoice.InvoiceLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import invoicelist.InvoiceRepository
import invoicelist.PaymentState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.coroutines.BaseViewModel
import viewutils.UiHelper

class InvoiceListViewModel(private val invoiceStore : InvoiceLogic,
                                    private val paymentHandler : PaymentCardsLogic,
                                    private val invoiceRepository : InvoiceRepository,
                                    private val router : CardUiMapper,
                                    private val attachmentManager: NavigationViewModel,
                                    private val dialogManager: SolidLoadingClicks,
                                    private val scope: UiHelper) : BaseViewModel(0) {

    /**
     * Null until the first pay click. filterNotNull keeps invoiceId at "" until then.
     */
    private val invoiceIdFlow = MutableStateFlow<String?>(null)
    val invoiceId = invoiceIdFlow.filterNotNull().sharedState("", defaultScope(), defaultSharing())

    /**
     * Each emission of the invoice list is mapped again in full.
     */
    val invoices = invoiceStore.sharedFlow.map { invoices -> invoices.map { router.map(it) } }
        .sharedState(emptyList(), defaultScope(), defaultSharing())

    val paymentState = MutableStateFlow<PaymentState>(PaymentState.Idle)

    fun load() {
        launch { invoiceRepository.load() }
    }

    fun onClickCancelButtonFor3ds() {
        launch { paymentState.value = PaymentState.Cancelled }
    }

    fun showPaymentFailsError() {
        launch { dialogManager.showError() }
    }

    fun onPageStarted(url: String) {
        launch {
            // success is always true. The outcome depends only on finalizePayment: a normal return
            // gives Completed, any exception gives Failed.
            paymentFinalize(invoiceId.value, url, true)
                .onSuccess { paymentState.value = PaymentState.Completed }
                .onFailure { paymentState.value = PaymentState.Failed }
        }
    }

    fun onClickPayNow(invoiceId: String) {
        launch {
            // The id is stored before Processing is published.
            invoiceIdFlow.value = invoiceId
            paymentState.value = PaymentState.Processing
        }
    }

    /**
     * Exceptions from finalizePayment come back as a failed Result instead of being thrown.
     */
    private suspend fun paymentFinalize(invoiceId: String, url: String, success: Boolean) = coroutineScope {
        runCatching { paymentHandler.finalizePayment(invoiceId, url, success) }
    }
}
