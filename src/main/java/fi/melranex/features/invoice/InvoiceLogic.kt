package fi.melranex.features.invoice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class InvoiceLogic {
    /**
     * Emits only once both flows have emitted; true if either is true.
     */
    fun isEarlyDebtOrManualPayback(
        earlyDebtEnabled: Flow<Boolean>,
        manualPayBackEnabled: Flow<Boolean>,
    ): Flow<Boolean> = combine(earlyDebtEnabled, manualPayBackEnabled) { earlyDebt, manualPayBack ->
        earlyDebt || manualPayBack
    }
}
