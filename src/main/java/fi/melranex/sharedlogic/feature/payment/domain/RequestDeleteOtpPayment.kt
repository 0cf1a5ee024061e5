package fi.melranex.sharedlogic.feature.payment.domain

import kotlinx.coroutines.flow.single
import repository.PaymentRepository

class RequestDeleteOtpPayment(
    private val deviceIdRetriever: RetrieveDeviceId,
    private val repository: PaymentRepository
) {

    /**
     * Deletes an OTP payment method
     * @param melranexId melranexId of the OTP payment method
     */
    suspend operator fun invoke(
        melranexId: Int
    ) {
        // single() requires the device id flow to emit exactly one value and complete; otherwise
        // it throws.
        val deviceId = deviceIdRetriever.getDeviceIdFlow().single()
        repository.deleteOtpPaymentMethod(melranexId, deviceId)
    }
}
