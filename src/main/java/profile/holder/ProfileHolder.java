/*
 * Wraps one ApiV4 instance in a final field named profile.
 */
package profile.holder;

import network.client.ApiV4;

public final class ProfileHolder {

    public final ApiV4 profile;

    public ProfileHolder(ApiV4 profile) {
        this.profile = profile;
    }
}
