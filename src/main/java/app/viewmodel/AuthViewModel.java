/*
 * Builds uiState by wrapping the mutable state flow in an ErrorFlow, so uiState is made over the
 * same flow object that stateFlow holds.
 */
package app.viewmodel;

import app.coroutines.BaseViewModel;
import app.flow.core.ErrorFlow;
import app.flow.core.FlowUtils;

import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds the auth manager and a state flow that starts at {@link InitialState#INITIAL}.
 */
public final class AuthViewModel extends BaseViewModel {

    public final RequestLogout repository3;

    public final MutableStateFlow stateFlow;
    public final ErrorFlow uiState;

    public AuthViewModel(RequestLogout authManager) {
        super(0);
        this.repository3 = authManager;
        // stateFlow must be assigned before uiState, because the ErrorFlow is built from it.
        this.stateFlow = FlowUtils.mutableStateFlow(InitialState.INITIAL);
        this.uiState = new ErrorFlow(stateFlow);
    }

}
