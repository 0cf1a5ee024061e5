/*
 * Exposes the registration state flow of an ApiService that must be a RegistrationRepositoryImpl.
 */
package repository.wrappers;

import api.ApiService;
import app.domain.models.RegistrationData;
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl;
import kotlinx.coroutines.flow.Flow;

public final class DeviceStateSource {
    public final ApiService repository;

    public DeviceStateSource(ApiService repository) {
        this.repository = repository;
    }

    public final Flow<RegistrationData> getDeviceState() {
        // Any other ApiService type throws ClassCastException; nothing is cached, so each call
        // fetches getState() anew.
        return ((RegistrationRepositoryImpl)repository).getState().getFlow();
    }

}
