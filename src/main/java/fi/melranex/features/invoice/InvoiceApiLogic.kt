/*
 * Holds a cached list of early-debt-collection and manual-payback invoices and refreshes it from
 * the API. Login state drives the cache: logging out clears it and logging in triggers a fetch.
 * updateGetInvoice throttles repeat fetches and falls back to the cached list on errors.
 */
package fi.melranex.features.invoice

import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import app.constant.InvoiceStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.payments.api.PayInvoiceInitialRequest
import app.payments.api.PayInvoiceInitialResponse
import app.payments.api.GetInvoiceResponseInvoice as Invoice
import network.client.ApiV4
import reporting.ErrorReporter

class InvoiceApiLogic(
    internal val api: ApiV4,
    private val authUseCase: IsLoggedInUseCase,
) : CoroutineLauncher by createFlowsHandler() {
    val state = MutableStateFlow<List<Invoice>>(listOf())
    /**
     * Time of the last fetch attempt in epoch milliseconds; null until the first attempt.
     */
    private var lastUpdate: Long? = null

    init {
        authUseCase.isLoggedIn().launchDefault { isLoggedIn ->
            if (!isLoggedIn) {
                state.value = listOf()
            } else {
                updateGetInvoice()
            }
        }
    }

    suspend fun payInvoiceInitial(invoiceId: String): PayInvoiceInitialResponse {
        val params = PayInvoiceInitialRequest()
        // A response with status "failure" becomes a HandledHttpException with status and error
        // code 900.
        return api.payInvoiceInitial(invoiceId, params).takeIf {
            it.status != "failure"
        } ?: throw HandledHttpException(statusCode = 900, errorCode = 900)
    }

    private suspend fun getInvoice(): List<Invoice> {
        // Stamped before the request, so a failed fetch also starts the 10-second window.
        lastUpdate = System.currentTimeMillis()
        return api.getInvoices(
            statuses = arrayOf(InvoiceStatus.STATUS_EARLY_DEBT_COLLECTION, InvoiceStatus.STATUS_MANUAL_PAYBACK),
        ).invoices
    }

    internal suspend fun updateGetInvoice(force: Boolean = false): List<Invoice> {
        return try {
            // Unless forced, the cache is kept when logged out or when the last attempt was under
            // 10 seconds ago. After an attempt at 0 ms, a call at 5000 ms reuses the cache, while
            // one at 12000 ms fetches again.
            if (!force && (!authUseCase.isLoggedIn().first() || (lastUpdate?.let {
                (System.currentTimeMillis() - it) < 10000
            } == true))
            ) {
                state.value
            } else {
                getInvoice()
            }
        } catch (e: Throwable) {
            ErrorReporter.log("updateGetInvoice", e)
            state.value
        }.also { state.value = it }
    }
}
