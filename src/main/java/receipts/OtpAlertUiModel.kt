/*
 * Holds an alert title together with a flag for showing it.
 */
package receipts

data class OtpAlertUiModel(
    val otpAlertTitle: String,
    val showOtpAlert: Boolean
)
