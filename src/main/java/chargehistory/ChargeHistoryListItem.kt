/*
 * Wraps one ChargeHistory record so that a list can hold it as a single item.
 */
package chargehistory

import ixretra.ChargeHistory

data class ChargeHistoryListItem(val chargeHistory: ChargeHistory)
