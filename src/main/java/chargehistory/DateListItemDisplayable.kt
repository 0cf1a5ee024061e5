/*
 * Pairs a loading flag with a formatted date string that may be null.
 */
package chargehistory

data class DateListItemDisplayable(val isLoading: Boolean, val dateFormatted: String?)
