package repository.wrappers;

import api.ApiService;

/**
 * Holds one ApiService in a public final field set by the constructor.
 */
public final class ChargeRepositoryRef {

    public final ApiService repository;

    public ChargeRepositoryRef(ApiService repository) {
        this.repository = repository;
    }
}
