package repository.wrappers;

import api.ApiService;

/**
 * Holds one ApiService in a public final field set by the constructor.
 */
public final class UserRepositoryRef {

    public final ApiService repository;

    public UserRepositoryRef(ApiService repository) {
        this.repository = repository;
    }

}
