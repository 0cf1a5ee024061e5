package fi.melranex.sharedlogic.feature.payment.domain

import app.payments.api.SendReceiptRequestBody
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import kotlinx.coroutines.flow.single
import repository.PaymentRepository

class RequestReceipt(
    private val deviceIdRetriever: RetrieveDeviceId,
    private val repository: PaymentRepository
) {

    /**
     * Request sending of a receipt for a charge
     * @param chargeId Charge with the receipt
     * @param paymentTokenRef reference of the payment token
     */
    suspend operator fun invoke(chargeId: Int?, paymentTokenRef: String?) {
        // Throws unless the device id flow emits exactly one value.
        val deviceId = deviceIdRetriever.getDeviceIdFlow().single()
        (repository as PaymentRepositoryImpl).remoteSource.profile.sendReceipt(
            SendReceiptRequestBody(deviceId, chargeId, paymentTokenRef, null)
        )
    }
}
