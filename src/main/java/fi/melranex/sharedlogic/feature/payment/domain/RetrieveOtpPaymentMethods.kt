package fi.melranex.sharedlogic.feature.payment.domain

import kotlinx.coroutines.flow.single
import repository.PaymentRepository

class RetrieveOtpPaymentMethods(
    private val deviceIdRetriever: RetrieveDeviceId,
    val repository: PaymentRepository
) {

    /**
     * If session has a device id, fetch the most recent otp payment methods
     */
    suspend fun refresh() {
        val deviceId = deviceIdRetriever.getDeviceIdFlow().single()
        // A blank id means no OTP session, so nothing is fetched.
        if (deviceId.isBlank()) return
        repository.refreshOtpPaymentMethods(deviceId)
    }
}
