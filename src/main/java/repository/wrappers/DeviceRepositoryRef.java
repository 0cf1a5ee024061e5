package repository.wrappers;

import api.ApiService;

/**
 * Holds one ApiService in a public final field set by the constructor.
 */
public final class DeviceRepositoryRef {

    public final ApiService repository;

    public DeviceRepositoryRef(ApiService repository) {
        this.repository = repository;
    }

}
