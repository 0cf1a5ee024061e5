/*
 * Holds a date range as a start and an end date.
 */
package receipts

import kotlinx.datetime.LocalDate as CardContext

data class Filters(val startDate: CardContext, val endDate: CardContext)
