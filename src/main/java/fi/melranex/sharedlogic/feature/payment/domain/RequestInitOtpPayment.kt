package fi.melranex.sharedlogic.feature.payment.domain

import kotlinx.coroutines.flow.single
import app.payment.InitOtpPaymentData as CreateOtpPaymentRequestData
import repository.PaymentRepository

class RequestInitOtpPayment(
    private val deviceIdRetriever: RetrieveDeviceId,
    private val repository: PaymentRepository
) {

    /**
     * Add a new OTP payment method
     * @return CreateOtpPaymentRequestData with a non-blank url
     * @throws InvalidUrl if the url is missing or blank
     */
    suspend operator fun invoke(cpoId: Int?): CreateOtpPaymentRequestData {
        // Runs before the read so a blank device id is replaced before it is sent.
        deviceIdRetriever.refresh()
        val deviceId = deviceIdRetriever.getDeviceIdFlow().single()
        // A null response and a null or blank url both end in InvalidUrl.
        val data = repository.requestInitOtpPayment(cpoId, deviceId)
            ?.takeIf { !it.url.isNullOrBlank() }
        return data ?: throw InvalidUrl()
    }

    class InvalidUrl : Exception()
}
