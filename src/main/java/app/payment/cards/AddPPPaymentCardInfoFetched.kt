/*
 * Card info state holding fetched text and minimum-fee details, with hand-written hashCode and
 * toString.
 */
package app.payment.cards

data class AddPpPaymentCardInfoFetched(val text: String, val minimumFeeText: String, val hasMinimumMonthlyFee: Boolean) : PaymentCardInfoState() {

    // Field order is text, hasMinimumMonthlyFee, minimumFeeText.
    override fun hashCode(): Int =
        (text.hashCode() * 31 + hasMinimumMonthlyFee.hashCode()) * 31 + minimumFeeText.hashCode()

    /**
     * The printed name is spelled "AddPPPaymentCardInfoFetched", unlike the class name.
     */
    override fun toString(): String =
        "AddPPPaymentCardInfoFetched(text=$text, hasMinimumMonthlyFee=$hasMinimumMonthlyFee, minimumFeeText=$minimumFeeText)"
}
