/*
 * Holds the payment card screen's title, info texts, two visibility flags and the email chooser
 * title as one immutable value, so two states with equal fields compare equal.
 */
package paymentcard

import android.text.SpannableStringBuilder

data class PaymentCardUiModel(
    val title: String,
    val infoTextOpenEmail: SpannableStringBuilder?,
    val infoTextAddPaymentCard: String,
    val isAddPaymentCardButtonVisible: Boolean,
    val isAddPaymentCardInfoVisible: Boolean,
    val emailClientChooserTitle: String
) {
    /**
     * Prints the short name UiModel and every field in declaration order; infoTextOpenEmail prints
     * as null when it is absent.
     */
    override fun toString(): String =
        "UiModel(title=$title, infoTextOpenEmail=$infoTextOpenEmail, infoTextAddPaymentCard=$infoTextAddPaymentCard" +
            ", isAddPaymentCardButtonVisible=$isAddPaymentCardButtonVisible, isAddPaymentCardInfoVisible=$isAddPaymentCardInfoVisible" +
            ", emailClientChooserTitle=$emailClientChooserTitle)"
}
