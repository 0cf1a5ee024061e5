/*
 * Derives booleans from the shared invoice list that tell whether any invoice is in early debt
 * collection or in manual payback. A resource feature flag gates the result. Both status flows map
 * the list from InvoiceApiLogic, with false passed as their initial value.
 */
package fi.melranex.features.invoice

import android.content.Context
import fi.melranex.R
import fi.melranex.features.payment.PaymentCardsLogic
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import app.constant.InvoiceStatus
import app.payments.api.GetInvoiceResponseInvoice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class InvoiceLogic(private val context : Context, internal val parent : InvoiceApiLogic, private val paymentRepository : PaymentCardsLogic)
  : CoroutineLauncher by createFlowsHandler() {

    val sharedFlow = parent.state

    private val invoiceFlow = sharedFlow.map {
      hasStatusInList(this, it, InvoiceStatus.STATUS_EARLY_DEBT_COLLECTION)
    }.sharedState(false, defaultScope(), defaultSharing())

    private val paymentFlow = sharedFlow.map {
      hasStatusInList(this, it, InvoiceStatus.STATUS_MANUAL_PAYBACK)
    }.sharedState(false, defaultScope(), defaultSharing())

    /**
     * True when either status is present; with the feature flag off, both inputs stay false.
     */
    fun isEarlyDebtOrManualPayback() = combine(invoiceFlow, paymentFlow) { x, y -> x || y }

    /**
     * Overload that ignores the invoice list and only ORs the two given flows.
     */
    fun isEarlyDebtOrManualPayback(
        earlyDebtEnabled: Flow<Boolean>,
        manualPayBackEnabled: Flow<Boolean>,
    ): Flow<Boolean> = combine(earlyDebtEnabled, manualPayBackEnabled) { earlyDebt, manualPayBack ->
        earlyDebt || manualPayBack
    }

  companion object {
    // Only reports a match while the manual payment recovery feature is switched on.
    fun hasStatusInList(logic : InvoiceLogic, list: List<GetInvoiceResponseInvoice>, status: InvoiceStatus): Boolean {
      // Read from resources on every list emission, so with the flag off any list yields false.
      if (!logic.context.resources.getBoolean(R.bool.feature_manual_payment_recovery)) return false
      return list.any { status.value == it.status }
    }

  }

}

typealias InvoiceStateHolder = InvoiceLogic
