package repository.wrappers;

import api.ApiService;

/**
 * Holds one ApiService in a public final field set by the constructor.
 */
public final class SettingsRepositoryRef {

    public final ApiService repository;

    public SettingsRepositoryRef(ApiService repository) {
        this.repository = repository;
    }

}
