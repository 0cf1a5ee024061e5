package repository.wrappers;

import auth.AuthRepository;

/**
 * Holds the AuthRepository passed in; the reference never changes afterwards.
 */
public final class AnalyticsRef {

    public final AuthRepository analytics;

    public AnalyticsRef(AuthRepository analytics) {
        this.analytics = analytics;
    }

}
