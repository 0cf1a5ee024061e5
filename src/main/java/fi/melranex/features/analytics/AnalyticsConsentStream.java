package fi.melranex.features.analytics;

import app.util2.CombinedFlow;

import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser;
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase;

import flowops.FlowOperators;

import session.Session;
import session.SessionImpl;

public final class AnalyticsConsentStream {

    public final Session session;
    public final IsLoggedInUseCase authRepository;
    public final RetrieveUser accountRepository;

    public AnalyticsConsentStream(Session session, IsLoggedInUseCase authRepository, RetrieveUser accountRepository) {
        this.session = session;
        this.authRepository = authRepository;
        this.accountRepository = accountRepository;
    }

    public final CombinedFlow observeConsentGranted() {
        // Combines the stored anonymous-stats flag, login state and the user stream. The cast
        // means session must be a SessionImpl, or a ClassCastException is thrown.
        return com.bumptech.glide.d_2.h(FlowOperators.observe(((SessionImpl) session).store.anonymousStatsEnabled), authRepository.isLoggedIn(), accountRepository.observeUser(), new RetrieveIsAnalyticsConsentGranted$invoke$1(this, null));
    }
}
