/*
 * Decides whether the OTP authorization hold is shown: only with a non-blank amount and OTP
 * enabled, and only while no payment is pending and no charge runs.
 */
package fi.melranex.features.alravia.stationdetails.fragment

internal class StationDetailViewModelShowOtpAuthHold :
    suspend (Boolean, Boolean, String, Boolean) -> Boolean {
    override suspend fun invoke(
        isPaymentPending: Boolean,
        isCharging: Boolean,
        authHoldAmount: String,
        otpEnabled: Boolean,
    ): Boolean {
        return authHoldAmount.isNotBlank() && !isPaymentPending && !isCharging && otpEnabled
    }
}
