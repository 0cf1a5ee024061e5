/*
 * All calls suspend, so callers must run them from a coroutine.
 */
package api

import app.domain.models.RegistrationData
import app.domain.models.ServiceDescription
import kotlinx.coroutines.flow.Flow
import results.ApiResult
import store.RegisteredCustomer

/** The registration repository that the registration screens and use cases reach. */
interface ApiService {
    suspend fun getServiceDescriptionStream(serviceID: String?): Flow<ApiResult<ServiceDescription>>

    suspend fun refreshChargeCountries(serviceID: String?)

    suspend fun registerNewCustomer(data: RegistrationData): String

    /**
     * The block gets the current customer, possibly null, and may return null.
     */
    suspend fun updateState(block: (state: RegisteredCustomer?) -> RegisteredCustomer?)
}
