/*
 * Fetched card info text, with fee fields defaulting to false and empty.
 */
package app.payment.cards

data class AddPpbcPaymentCardInfoFetched(
    val text: String,
    val hasMinimumMonthlyFee: Boolean? = false,
    val minimumFeeText: String? = ""
) : PaymentCardInfoState()
