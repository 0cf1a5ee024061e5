package invoice

import kotlinx.coroutines.flow.FlowCollector
import fi.melranex.features.invoice.InvoiceLogic
import app.constant.InvoiceStatus

/**
 * Maps each upstream list to whether it has the invoice status selected by [mode] and emits the result downstream.
 * Mode 0 checks for early debt collection, every other mode for manual payback.
 */
class InvoiceStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val logic: InvoiceLogic,
    private val mode: Int
) : FlowCollector<List<String>> {

    /**
     * Each upstream list yields exactly one Boolean downstream. An empty list goes to hasStatus
     * like any other.
     */
    override suspend fun emit(value: List<String>) {
        when (mode) {
            0 -> collector.emit(logic.hasStatus(value, InvoiceStatus.STATUS_EARLY_DEBT_COLLECTION))
            else -> collector.emit(logic.hasStatus(value, InvoiceStatus.STATUS_MANUAL_PAYBACK))
        }
    }
}
