package repository.wrappers;

import api.ApiService;

/**
 * Holds one ApiService in a public final field set by the constructor.
 */
public final class SessionRepositoryRef {

    public final ApiService repository;

    public SessionRepositoryRef(ApiService repository) {
        this.repository = repository;
    }
}
