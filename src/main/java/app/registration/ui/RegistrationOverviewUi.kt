package app.registration.ui

/**
 * Fee, amount and subtitle fields hold ready-to-show text, not numbers, so nothing here can
 * compute with them.
 */
data class RegistrationOverviewUi(
    val email: String,
    val fullName: String,
    val isCardPayment: Boolean,
    val initialFee: String,
    val topUpFee: String,
    val topUpSubtitle: String,
    val minimumMonthly: String,
    val paymentCardSubtitleText: String,
    val imprintEnable: Boolean,
    val voucherAmount: String,
    val showVoucher: Boolean,
    val isPpbc: Boolean,
    val termsAccepted: Boolean,
    val marketingConsent: Boolean
) {
    /** The payment plan as the overview names it: the payment text made for it. */
    val planName: String get() = paymentCardSubtitleText

    /** A minimum monthly payment belongs to the prepaid plan alone. */
    val hideMinimumMonthly: Boolean get() = !isPpbc
}
