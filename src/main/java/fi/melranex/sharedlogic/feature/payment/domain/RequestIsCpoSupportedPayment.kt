package fi.melranex.sharedlogic.feature.payment.domain

import kotlinx.coroutines.flow.firstOrNull
import repository.PaymentRepository

class RequestIsCpoSupportedPayment(
    private val deviceIdRetriever: RetrieveDeviceId,
    private val repository: PaymentRepository
) {

    /**
     * Request if the given cpo is supported for otp payment
     * @param cpoId the id of the cpo
     * @return true if the cpo is supported, false otherwise
     */
    suspend operator fun invoke(
        cpoId: Int
    ): Boolean {
        // firstOrNull() returns null on an empty flow instead of throwing. A null or blank id
        // answers false without calling the repository.
        val id = deviceIdRetriever.getDeviceIdFlow().firstOrNull()
        return if (id.isNullOrBlank()) false else repository.requestIsCpoSupportedPayment(cpoId, id)
    }
}
