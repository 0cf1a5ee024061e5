/*
 * Pairs an optional text with a required total-price string for display.
 */
package app.charging.display

data class Summary(
    val text: String?,
    val totalPrice: String
) : BaseDisplayable()
