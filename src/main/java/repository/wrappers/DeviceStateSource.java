package repository.wrappers;

import api.ApiService;
import Yb.c_2;
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl;
import app.flow.core.FlowUtils;

public final class DeviceStateSource {
    public final ApiService repository;

    public DeviceStateSource(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Casts repository to RegistrationRepositoryImpl; any other ApiService implementation throws
     * ClassCastException here.
     */
    public final c_2 getDeviceState() {
        return FlowUtils.toFlow(((RegistrationRepositoryImpl)repository).state.flow);
    }

}
