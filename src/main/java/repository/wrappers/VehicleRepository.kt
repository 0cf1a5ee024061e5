package repository.wrappers

import api.ApiService
import app.domain.models.RegistrationData

/** The registration data as the registration host clears it when registration is closed. */
class VehicleRepository(val api: ApiService) {
    suspend fun clearRegistrationData() = api.updateState { RegistrationData() }
}
