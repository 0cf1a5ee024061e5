/*
 * Backs the registration close dialog. The constructor reads the required screenName argument from
 * saved state and wraps it in RegistrationCloseDialogFragmentArgs. cancel and closeRegistration
 * each launch a coroutine in this view model's scope that receives this view model.
 */
package fi.melranex.refactor.registration.close;

import coroutines.CoroutineBuildersKt;

import androidx.lifecycle.SavedStateHandle;

import app.coroutines.BaseViewModel;

import analytics.AnalyticsTrackerWrapper;

import app.dialog.registration.RegistrationCloseDialogFragmentArgs;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

public final class RegistrationCloseViewModel extends BaseViewModel {

    public final AnalyticsTrackerWrapper navigator;
    public final NavigationViewModel attachable;
    public final RegistrationCloseDialogFragmentArgs screenName;

    public RegistrationCloseViewModel(SavedStateHandle savedStateHandle, AnalyticsTrackerWrapper navigator, NavigationViewModel attachable) {
        super(0);
        this.navigator = navigator;
        this.attachable = attachable;

        String stringBoxedOrNull;
        // Checking contains first separates a missing key from a stored null, so each case fails
        // with its own IllegalArgumentException message.
        if (!savedStateHandle.contains("screenName")) {
            throw new IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue");
        } else {
            // A stored value of another type makes this cast throw ClassCastException during
            // construction.
            stringBoxedOrNull = (String) savedStateHandle.get("screenName");
            if (stringBoxedOrNull == null) {
                throw new IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value");
            }
        }

        this.screenName = new RegistrationCloseDialogFragmentArgs(stringBoxedOrNull);
    }

    /**
     * Every call launches a new coroutine, so repeated calls run independently of each other.
     */
    public final void cancel() {
        CoroutineBuildersKt.launch(this, null, new RegistrationCloseViewModel$cancel$1(this, null), 3);
    }

    public final void closeRegistration() {
        CoroutineBuildersKt.launch(this, null, new RegistrationCloseViewModel$closeRegistration$1(this, null), 3);
    }
}
