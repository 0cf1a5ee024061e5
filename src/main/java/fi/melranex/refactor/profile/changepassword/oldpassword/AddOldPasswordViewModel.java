/*
 * Drives the step where the current password is entered. Four flows feed confirmButtonEnabled: the
 * typed password, a busy flag, an error message and a checking flag. confirmButtonEnabled starts
 * false and is shared on the view model's scope. onCreate starts a collector on the password flow,
 * and confirmPassword launches a coroutine that works with requestVerifyPassword and the
 * container.
 */
package fi.melranex.refactor.profile.changepassword.oldpassword;

import app.ui.helpers.BrandResources;

import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import kotlinx.coroutines.flow.Flow;

import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddOldPasswordViewModel extends BaseViewModel {
    public final ChangePasswordContainerViewModel changePasswordViewModel;
    public final RequestVerifyPassword requestVerifyPassword;
    public final BrandResources brandResources;

    public final NavigationViewModel navigationViewModel;

    public final MutableStateFlow<String> password;
    public final MutableStateFlow<Boolean> isBusy;
    public final MutableStateFlow<String> errorMessage;
    public final MutableStateFlow<Boolean> isChecking;
    public final StateFlow<Boolean> confirmButtonEnabled;

    public AddOldPasswordViewModel(
        ChangePasswordContainerViewModel changePasswordViewModel,
        RequestVerifyPassword requestVerifyPassword,
        BrandResources brandResources,
        NavigationViewModel navigationViewModel
    ) {
        super(0);
        this.changePasswordViewModel = changePasswordViewModel;
        this.requestVerifyPassword = requestVerifyPassword;
        this.brandResources = brandResources;
        this.navigationViewModel = navigationViewModel;
        this.password = FlowUtils.mutableStateFlow("");
        // The same FALSE seeds isBusy, isChecking and the initial value of confirmButtonEnabled,
        // so the button starts disabled.
        Boolean initialFlag = Boolean.FALSE;
        this.isBusy = FlowUtils.mutableStateFlow(initialFlag);
        this.errorMessage = FlowUtils.mutableStateFlow("");
        this.isChecking = FlowUtils.mutableStateFlow(initialFlag);

        // The four flows are given to the callback in this order, so confirmButtonEnabled depends
        // on all four of them.
        final Flow<Boolean> confirmEnabled =
            com.bumptech.glide.d_2.i(
                password,
                isBusy,
                errorMessage,
                isChecking,
                new AddOldPasswordViewModel$confirmButtonEnabled$1(5, null)
            );
        final SharingStarted started = getStarted();
        this.confirmButtonEnabled = sharedState(initialFlag, getScope(), confirmEnabled, started);
    }

    @Override
    public final void onCreate() {
        // The password collector is started when onCreate runs, not in the constructor.
        launchIn(new AddOldPasswordViewModel$onCreate$1(this, null), password);
    }

    public final void confirmPassword() {
        // The work runs in the launched coroutine, so this method returns without waiting for it.
        CoroutineBuildersKt.launch(this, null, new AddOldPasswordViewModel$confirmPassword$1(this, null), 3);
    }
    /** The container's state, whose step this screen sets. */
    public final ChangePasswordContainerViewModel getUiState() { return changePasswordViewModel; }
}
