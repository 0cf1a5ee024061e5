/*
 * Parent of the change-password steps. It holds the current step, which starts at AddOldPassword,
 * and a progress flow that progressOf derives from that step. close and openForgotPassword each
 * launch a coroutine on this view model's scope. Navigation requests reach the screens through the
 * directions source, which is taken from a NavHolderDelegate built over the navigation view model.
 */
package fi.melranex.refactor.profile.changepassword;

import coroutines.CoroutineBuildersKt;

import fi.melranex.core.navigation.NavHolderDelegate;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import flows.FlowSource;
import app.flow.core.FlowUtils;

import androidx.navigation.NavDirections;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.coroutines.BaseViewModel;

public final class ChangePasswordContainerViewModel extends BaseViewModel {
    public final NavigationViewModel navigationViewModel;

    public final MutableStateFlow<ChangePasswordUiContract.ChangePasswordStep> stepState;
    public final Flow<Integer> stepFlow;

    public final ChangePasswordUiContract.ChangePasswordStep[] steps;
    public final int stepCount;

    public final FlowSource<NavDirections> directions;

    public ChangePasswordContainerViewModel(NavigationViewModel navigationViewModel) {
        super(0);
        this.navigationViewModel = navigationViewModel;

        this.stepState = FlowUtils.mutableStateFlow(ChangePasswordUiContract.ChangePasswordStep.AddOldPassword);
        // values() returns a new array in declaration order, so steps lists each step exactly once
        // and stepCount is the number of steps.
        this.steps = ChangePasswordUiContract.ChangePasswordStep.values();
        this.stepCount = steps.length;
        this.stepFlow = ChangePasswordUiContractKt.progressOf(stepState);
        this.directions = new NavHolderDelegate(navigationViewModel).navDirections;
    }

    /** The names the screens read these by. */
    public final Flow<Integer> getProgress() { return stepFlow; }
    public final FlowSource<NavDirections> getNavigationRequests() { return directions; }
    public final int getCurrentStep() { return stepCount; }
    public final MutableStateFlow<ChangePasswordUiContract.ChangePasswordStep> getStep() { return stepState; }

    public final void close() {
        // close and openForgotPassword only launch their coroutines and then return at once; the
        // coroutine work runs later on the view model's scope.
        CoroutineBuildersKt.launch(this, null, new ChangePasswordContainerViewModel$close$1(this, null), 3);
    }

    public final void openForgotPassword() {
        CoroutineBuildersKt.launch(this, null, new ChangePasswordContainerViewModel$openForgotPassword$1(this, null), 3);
    }
}
