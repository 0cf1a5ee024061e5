/*
 * Holds what a logout needs and starts a user-initiated logout on the IO dispatcher. The static
 * logout takes the manager as an explicit argument and hands it, with a fixed reason, to a
 * RequestLogout$invoke$2 block, returning whatever Coroutines.withDispatcher returns for the
 * caller's continuation. The loggingOut state flow begins as false and is shared by every holder
 * of this instance.
 */
package fi.melranex.sharedlogic.feature.auth.domain;

import auth.AuthRepository;
import auth.LogoutReasons;

import app.logging.lazy.Coroutines;

import coroutines.CoreDispatchers;

import app.flow.core.FlowUtils;

import app.ui.helpers.DebugLog;

import fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthManager {
    public final AuthRepository authDataSource;
    public final DeleteRemoteFirebaseToken firebaseNotifications;
    public final IsLoggedInUseCase isLoggedIn;
    public final SessionValidator logoutHelper;
    public static final DebugLog logger;

    static {
        logger = new DebugLog("FirebaseNotifications");
    }

    public final MutableStateFlow loggingOut = FlowUtils.mutableStateFlow(Boolean.FALSE);

    public AuthManager(AuthRepository authDataSource, DeleteRemoteFirebaseToken firebaseNotifications, IsLoggedInUseCase isLoggedIn, SessionValidator logoutHelper) {
        this.authDataSource = authDataSource;
        this.firebaseNotifications = firebaseNotifications;
        this.isLoggedIn = isLoggedIn;
        this.logoutHelper = logoutHelper;
    }

    public static Object logout(AuthManager authManager, Continuation continuation) {
        // The reason is fixed here, so every logout started through this method carries
        // LogoutReasons.USER.
        LogoutReasons reason = LogoutReasons.USER;
        return Coroutines.withDispatcher(continuation, CoreDispatchers.IO, (new RequestLogout$invoke$2(authManager, reason, null)));
    }
}
