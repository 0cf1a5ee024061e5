/*
 * Drives the step of a password change where the new password is entered. The old password arrives
 * as the required oldPassword argument in the SavedStateHandle. The new password text and a busy
 * flag are mutable flows, and uiState is built from them with a formatter bound to the settings'
 * formatCreatePasswordUiModel; it is shared on the view model's scope from a fixed initial model.
 * onCreate starts collectors on the password and completed flows, and confirmPassword launches the
 * submit coroutine.
 */
package fi.melranex.refactor.profile.changepassword.newpassword;

import app.registration.ui.CreatePasswordUiModel;
import settings.model.SettingsState;

import args.OldPassword;

import kotlinx.coroutines.flow.Flow;

import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import app.ui.helpers.BrandResources;

import app.ui3.UiPasswordStrength;

import coroutines.CoroutineBuildersKt;

import analytics.AnalyticsTrackerWrapper;

import androidx.lifecycle.SavedStateHandle;

import app.coroutines.BaseViewModel;

import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.sharedlogic.feature.account.domain.RequestChangePassword;
import fi.melranex.ui.common.dialog.SolidLoadingClicks;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddNewPasswordViewModel extends BaseViewModel {
    public final OldPassword oldPassword;

    public final ChangePasswordContainerViewModel changePasswordViewModel;
    public final RequestChangePassword changePasswordUseCase;
    public final AnalyticsTrackerWrapper analytics;
    public final NavigationViewModel navigationViewModel;
    public final BrandResources brandResources;

    public final MutableStateFlow<String> password;
    public final MutableStateFlow<Boolean> isBusy;
    public final StateFlow<CreatePasswordUiModel> uiState;
    public final MutableStateFlow<Boolean> completed;
    public final SolidLoadingClicks loadingClicks;

    public AddNewPasswordViewModel(
        ChangePasswordContainerViewModel changePasswordViewModel,
        SettingsState settings,
        RequestChangePassword changePasswordUseCase,
        AnalyticsTrackerWrapper analytics,
        SavedStateHandle savedStateHandle,
        NavigationViewModel navigationViewModel,
        SolidLoadingClicks loadingClicks,
        BrandResources brandResources
    ) {
        super(0);
        this.changePasswordViewModel = changePasswordViewModel;
        this.changePasswordUseCase = changePasswordUseCase;
        this.analytics = analytics;
        this.navigationViewModel = navigationViewModel;
        this.loadingClicks = loadingClicks;
        this.brandResources = brandResources;

        // contains is checked before get so that a missing key and a key stored with null produce
        // different errors; either error stops construction.
        if (!savedStateHandle.contains("oldPassword")) {
            throw new IllegalArgumentException("Required argument \"oldPassword\" is missing and does not have an android:defaultValue");
        }
        String oldPasswordArg = (String) savedStateHandle.get("oldPassword");
        if (oldPasswordArg == null) {
            throw new IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value");
        }
        // The old password is wrapped once here, and later code can read it through
        // getCurrentPassword.
        this.oldPassword = new OldPassword(oldPasswordArg);

        this.password = FlowUtils.mutableStateFlow("");
        // The same FALSE value seeds both isBusy and completed, so the model starts neither busy
        // nor completed.
        Boolean notBusy = Boolean.FALSE;
        this.isBusy = FlowUtils.mutableStateFlow(notBusy);

        // The callback names formatCreatePasswordUiModel on SettingsState, which takes a String
        // and a boolean and returns a CreatePasswordUiModel, matching the value types of password
        // and isBusy.
        final Flow<CreatePasswordUiModel> uiModelFlow = com.bumptech.glide.d_2.f(
            password,
            isBusy,
            new AddNewPasswordViewModel$state$1(3, settings, SettingsState.class, "formatCreatePasswordUiModel",
                "formatCreatePasswordUiModel(Ljava/lang/String;Z)Lfi/melranex/refactor/profile/changepassword/ChangePasswordUiContract$CreatePasswordUiModel;",
                4)
        );

        // This model, with INITIAL strength and empty text, is passed as the initial value of
        // uiState.
        final CreatePasswordUiModel initialModel =
            new CreatePasswordUiModel(UiPasswordStrength.INITIAL, null, 0, "", false, 2132083582);
        // getStarted supplies the sharing policy, so when uiModelFlow starts being collected is
        // decided by the base class.
        final SharingStarted started = getStarted();
        this.uiState = sharedState(
            initialModel,
            getScope(),
            uiModelFlow,
            started
        );

        this.completed = FlowUtils.mutableStateFlow(notBusy);
    }

    // Opens the "FailedChangePassword" dialog with the given message
    public static final Object showFailedChangePasswordDialog(AddNewPasswordViewModel viewModel, int messageId,
            Continuation continuation) {
        // This delegates to showError with the same view model and message id; the returned Object
        // is either the suspend result or the coroutine suspension marker.
        return AddNewPasswordConfirmPasswordKt.showError(viewModel, messageId, continuation);
    }

    /** The names the confirm step and the screen read these by. */
    public final NavigationViewModel getNavigation() { return navigationViewModel; }
    public final ChangePasswordContainerViewModel getContainerViewModel() { return changePasswordViewModel; }
    public final MutableStateFlow<Boolean> getIsSubmitting() { return isBusy; }
    public final OldPassword getCurrentPassword() { return oldPassword; }
    public final MutableStateFlow<String> getNewPassword() { return password; }
    public final SolidLoadingClicks getLoadingDialog() { return loadingClicks; }
    public final BrandResources getResources() { return brandResources; }
    public final MutableStateFlow<Boolean> getPasswordError() { return completed; }

    @Override
    public final void onCreate() {
        // Each launchIn ties its own coroutine to one flow, so password changes and completed
        // changes are handled separately.
        launchIn(new AddNewPasswordViewModel$onCreate$1(this, null), password);
        launchIn(new AddNewPasswordViewModel$onCreate$2(this, null), completed);
    }

    public final void confirmPassword() {
        // The submit work runs in the launched coroutine, so this method returns without waiting
        // for it.
        CoroutineBuildersKt.launch(this, null, new AddNewPasswordViewModel$confirmPassword$1(this, null), 3);
    }
}
