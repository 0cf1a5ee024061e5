package fi.melranex.sharedlogic.feature.payment.domain

import kotlinx.coroutines.flow.single
import repository.PaymentRepository

/**
 * Provides the deviceId flow of the repository and refreshes the deviceId when it is blank
 */
class RetrieveDeviceId(
    private val repository: PaymentRepository
) {

    fun getDeviceIdFlow() = repository.getDeviceId()

    /**
     * Refreshes only when the current id is blank. Throws if the flow does not emit exactly one
     * value.
     */
    suspend fun refresh() {
        val value = getDeviceIdFlow().single()
        if (value.isBlank()) repository.refreshDeviceId()
    }
}
