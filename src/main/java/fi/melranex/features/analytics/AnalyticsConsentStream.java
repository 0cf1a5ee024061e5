/*
 * Builds a Boolean consent flow from three injected sources: the session store's analytics-enabled
 * flow, the login flow and the user flow. All three are handed to d_2.h together with a
 * RetrieveIsAnalyticsConsentGrantedInvoke bound to this instance.
 */
package fi.melranex.features.analytics;

import app.telemetry.AnalyticsConsentWriter;

import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser;
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase;

import kotlinx.coroutines.flow.Flow;

public final class AnalyticsConsentStream {

    public final AnalyticsConsentWriter session;
    public final IsLoggedInUseCase authRepository;
    public final RetrieveUser accountRepository;

    public AnalyticsConsentStream(AnalyticsConsentWriter session, IsLoggedInUseCase authRepository, RetrieveUser accountRepository) {
        this.session = session;
        this.authRepository = authRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Each call fetches the three source flows afresh and builds a new flow from them.
     */
    public final Flow<Boolean> observeConsentGranted() {
        // Combines the stored analytics flag, login state and the user stream.
        return com.bumptech.glide.d_2.h(session.getStore().getAnalyticsEnabledFlow(), authRepository.isLoggedIn(), accountRepository.observeUser(), new RetrieveIsAnalyticsConsentGrantedInvoke(this));
    }
}
