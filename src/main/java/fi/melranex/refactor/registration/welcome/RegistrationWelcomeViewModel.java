/*
 * Backs the registration welcome screen. The constructor reads the required accountDeleted flag
 * from saved state into RegistrationWelcomeArgs, and onInit launches the $onCreate$1 coroutine.
 * continueAsGuest, login and startRegistrationProcess each launch their own coroutine in this view
 * model's scope that receives this view model.
 */
package fi.melranex.refactor.registration.welcome;

import coroutines.CoroutineBuildersKt;

import androidx.lifecycle.SavedStateHandle;

import app.coroutines.BaseViewModel;

import analytics.AnalyticsTrackerWrapper;

import app.ui.welcome.RegistrationWelcomeArgs;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import fi.melranex.sharedlogic.feature.auth.domain.SessionValidator;

public final class RegistrationWelcomeViewModel extends BaseViewModel {

    public final AnalyticsTrackerWrapper navigator;
    public final SessionValidator authRepository;
    public final NavigationViewModel attachable;
    public final RegistrationWelcomeArgs args;

    public RegistrationWelcomeViewModel(AnalyticsTrackerWrapper navigator, SavedStateHandle savedStateHandle, SessionValidator authRepository, NavigationViewModel attachable) {
        super(0);
        this.navigator = navigator;
        this.authRepository = authRepository;
        this.attachable = attachable;
        // Checking contains first separates a missing key from a stored null. Both fail
        // construction with IllegalArgumentException, as does a non-Boolean value at the cast
        // below.
        if (!savedStateHandle.contains("accountDeleted")) {
            throw new IllegalArgumentException("Required argument \"accountDeleted\" is missing and does not have an android:defaultValue");
        } else {
            Boolean boxBoolean = (Boolean) savedStateHandle.get("accountDeleted");
            if (boxBoolean == null) {
                throw new IllegalArgumentException("Argument \"accountDeleted\" of type boolean does not support null values");
            } else {
                this.args = new RegistrationWelcomeArgs(boxBoolean);
            }
        }
    }

    @Override
    public final void onInit() {
        // The coroutine is started from the onInit hook rather than from the constructor, and it
        // receives this view model.
        CoroutineBuildersKt.launch(this, null, new RegistrationWelcomeViewModel$onCreate$1(this, null), 3);
    }

    /**
     * Each action call starts a new coroutine, and repeated calls are not merged.
     */
    public final void continueAsGuest() {
        CoroutineBuildersKt.launch(this, null, new RegistrationWelcomeViewModel$continueAsGuest$1(this, null), 3);
    }

    public final void login() {
        CoroutineBuildersKt.launch(this, null, new RegistrationWelcomeViewModel$login$1(this, null), 3);
    }

    public final void startRegistrationProcess() {
        CoroutineBuildersKt.launch(this, null, new RegistrationWelcomeViewModel$startRegistrationProcess$1(this, null), 3);
    }
}
