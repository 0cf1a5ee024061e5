package chargehistory

import app.logging.lazy.Coroutines
import ixretra.ChargeHistory

/**
 * Equality and hashing follow the wrapped ChargeHistory.
 */
data class ChargeHistoryListItem(val chargeHistory: ChargeHistory) : Coroutines()
