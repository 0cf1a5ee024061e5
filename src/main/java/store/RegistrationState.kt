package store

import app.domain.models.ChargeCountry
import app.domain.models.RegistrationData
import app.domain.models.ServiceDescription
import kotlinx.coroutines.flow.MutableStateFlow
import results.ApiResult
import results.EmptyResult

/** The customer being registered and what the registration screens fetched, kept while they run. */
class RegistrationState {
    val customer = MutableStateFlow<RegisteredCustomer?>(RegistrationData())
    val flow get() = customer
    val serviceDescriptionResponse = MutableStateFlow<ApiResult<ServiceDescription>>(EmptyResult)
    val chargeCountries = MutableStateFlow<ApiResult<List<ChargeCountry>>>(EmptyResult)
}

typealias RegisteredCustomer = RegistrationData
