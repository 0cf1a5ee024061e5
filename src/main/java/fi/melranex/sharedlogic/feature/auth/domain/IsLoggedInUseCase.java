/*
 * Derives a logged-in flag by running the repository's user-token flow through a
 * RetrieveIsLoggedIn$invoke$1 block with transformLatest; isLoggedIn casts the repository to
 * AuthRepositoryImpl, so it needs that implementation.
 */
package fi.melranex.sharedlogic.feature.auth.domain;

import kotlinx.coroutines.flow.Flow;

import fi.melranex.core.util.FlowsKt;
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl;

public final class IsLoggedInUseCase {
    public final AuthRepository authDataSource;

    public IsLoggedInUseCase(AuthRepository authDataSource) {
        this.authDataSource = authDataSource;
    }

    public final Flow<Boolean> isLoggedIn() {
        Flow loggedIn = ((AuthRepositoryImpl) this.authDataSource).getUserToken();
        return FlowsKt.transformLatest((new RetrieveIsLoggedIn$invoke$1(2, null)), loggedIn);
    }
}
