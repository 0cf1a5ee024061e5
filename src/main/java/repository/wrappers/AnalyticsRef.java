package repository.wrappers;

import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository;

/**
 * Holds the AuthRepository passed in; the reference never changes afterwards.
 */
public final class AnalyticsRef {

    public final AuthRepository analytics;

    public AnalyticsRef(AuthRepository analytics) {
        this.analytics = analytics;
    }

    /** The name the account choice reads the repository by. */
    public AuthRepository getRepository() {
        return analytics;
    }

}
