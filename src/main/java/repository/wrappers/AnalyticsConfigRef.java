/*
 * Holds one AuthRepository in a public final field set once by the constructor.
 */
package repository.wrappers;

import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository;

public final class AnalyticsConfigRef {

    public final AuthRepository analytics;

    public AnalyticsConfigRef(AuthRepository analytics) {
        this.analytics = analytics;
    }
}
