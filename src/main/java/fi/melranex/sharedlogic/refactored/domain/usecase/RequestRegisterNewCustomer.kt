/*
 * Registers a customer with the first emitted device state, then stores the returned token on the
 * current customer. Failures propagate and leave the state unchanged.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase

import kotlinx.coroutines.flow.first
import api.ApiService
import repository.wrappers.DeviceStateSource

class RequestRegisterNewCustomer(
    private val repository: ApiService,
    private val requestProvider: DeviceStateSource,
) {
    suspend operator fun invoke() {
        val request = requestProvider.deviceState.first()
        val token = repository.registerNewCustomer(request)

        repository.updateState {
            // If no customer is stored, the state stays null and the token is dropped.
            it?.copy(registrationToken = token)
        }
    }
}
