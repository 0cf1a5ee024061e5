/*
 * Wraps a Date so that a list can carry it as its own item.
 */
package chargehistory

import java.util.Date

data class DateEventListItem(val date: Date)
