/*
 * Exposes three boolean states for the privacy and legal permissions screen, each starting at
 * false. communicationsEnabled comes from the account flow and is written back through
 * flowDelegate's setEnabled. analyticsConsentGranted comes from the consent stream and is written
 * back through the consent writer's invoke. permissionState follows the logged-in flow and has no
 * writer. All three are built on this view model's scope and its SharingStarted policy.
 */
package fi.melranex.features.profile.legal;

import app.flow.FlowAdapter;

import app.coroutines.BaseViewModel;

import fi.melranex.features.analytics.AnalyticsConsentStream;
import fi.melranex.features.analytics.RequestUpdateAnalyticsConsentGranted;
import fi.melranex.logic.CoroutineFlowDelegate;
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import app.ui.helpers.BrandResources;

import transform.FlowTransform;

public final class PrivacyAndLegalPermissionViewModel extends BaseViewModel {

    public PrivacyAndLegalPermissionViewModel(
            final CoroutineFlowDelegate flowDelegate,
            final IsLoggedInUseCase isLoggedInUseCase,
            final BrandResources settingsState,
            final AnalyticsConsentStream analyticsConsentStream,
            final RequestUpdateAnalyticsConsentGranted consentWriter) {
        super(0);
        // settingsState is assigned before the flows are built. The rest of the constructor calls
        // getStarted and getScope and passes this to FlowAdapter, so those run while the other
        // fields are still unset.
        this.settingsState = settingsState;

        final kotlinx.coroutines.flow.Flow accountFlow = flowDelegate.accountRepository.observe();
        // The account flow goes through FlowTransform before it feeds the communications state.
        final FlowTransform communicationsEnabledFlow = new FlowTransform(accountFlow, 18);
        // This one Boolean.FALSE seeds all three states, so each reads false until its source
        // emits.
        final Boolean initialValue = Boolean.FALSE;
        // This is a function reference to CoroutineFlowDelegate.setEnabled, bound to flowDelegate.
        // updateState2 receives it as the writer for the communications state.
        final PrivacyAndLegalPermissionViewModel$communicationsEnabled$1 setCommunicationsEnabled = new PrivacyAndLegalPermissionViewModel$communicationsEnabled$1(2,
                flowDelegate, CoroutineFlowDelegate.class, "setEnabled", "setEnabled(Z)V", 4);
        // updateState2 returns a MutableStateFlow that starts at false and is fed from the
        // transformed account flow.
        this.communicationsEnabled = updateState2(communicationsEnabledFlow, initialValue, getStarted(), getScope(), setCommunicationsEnabled);
        final kotlinx.coroutines.flow.Flow consentGranted = analyticsConsentStream.observeConsentGranted();
        // This is a bound reference to the consent writer's suspending invoke(Boolean). It plays
        // the same writer role for analytics consent that setEnabled plays for communications.
        final PrivacyAndLegalPermissionViewModel$analyticsConsentGranted$1 setConsentGranted = new PrivacyAndLegalPermissionViewModel$analyticsConsentGranted$1(2,
                consentWriter, RequestUpdateAnalyticsConsentGranted.class, "invoke",
                "invoke(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        this.analyticsConsentGranted = updateState2(consentGranted, initialValue, getStarted(), getScope(), setConsentGranted);

        final kotlinx.coroutines.flow.Flow loggedIn = isLoggedInUseCase.isLoggedIn();
        // This view model is handed to FlowAdapter while the constructor is still running, before
        // permissionState has been assigned.
        final FlowAdapter permissionSource = new FlowAdapter(10, loggedIn, this);
        final SharingStarted started = getStarted();
        // Unlike the other two states, this is a read-only StateFlow. No writer is passed in, so
        // it only follows the logged-in flow through the adapter.
        this.permissionState = sharedState(initialValue, getScope(), permissionSource, started);
    }
    public final BrandResources settingsState;
    public final MutableStateFlow communicationsEnabled;
    public final MutableStateFlow analyticsConsentGranted;
    public final StateFlow permissionState;
}
