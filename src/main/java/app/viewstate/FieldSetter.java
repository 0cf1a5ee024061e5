package app.viewstate;

import app.domain.models.RegistrationData;
import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Replaces a single text field of {@link RegistrationData}, or clears the loading state on failure.
 */
public final class FieldSetter implements Function1 {

    /**
     * Selects the field: 0 to 5 each replace one text field of the data, and any other value takes
     * the failure branch.
     */
    public final int kind;
    /**
     * Holds a String for kinds 0 to 5 and the view model for any other kind; a mismatch fails the
     * cast in invoke.
     */
    public final Object value;

    public FieldSetter(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object value = this.value;
        // The last argument is the bit mask of the fields that keep their current value.
        switch (kind) {
            case 0:
                // With all 22 low bits set the mask is 4194303; clearing bit 8 (256) gives
                // 4194047, so only the ninth field takes the value.
                return RegistrationData.copy$default((RegistrationData) arg, null, null, null, null, null, null, null, null, (String) value, null, 0.0d, false, null, false, null, null, 0, false, false, false, null, 4194047);
            case 1:
                return RegistrationData.copy$default((RegistrationData) arg, null, (String) value, null, null, null, null, null, null, null, null, 0.0d, false, null, false, null, null, 0, false, false, false, null, 4194301);
            case 2:
                return RegistrationData.copy$default((RegistrationData) arg, null, null, (String) value, null, null, null, null, null, null, null, 0.0d, false, null, false, null, null, 0, false, false, false, null, 4194299);
            case 3:
                return RegistrationData.copy$default((RegistrationData) arg, null, null, null, (String) value, null, null, null, null, null, null, 0.0d, false, null, false, null, null, 0, false, false, false, null, 4194295);
            case 4:
                return RegistrationData.copy$default((RegistrationData) arg, null, null, null, null, null, null, null, (String) value, null, null, 0.0d, false, null, false, null, null, 0, false, false, false, null, 4194175);
            case 5:
                return RegistrationData.copy$default((RegistrationData) arg, null, null, null, null, null, null, (String) value, null, null, null, 0.0d, false, null, false, null, null, 0, false, false, false, null, 4194239);
            default:
                // Here the argument is the error, which is not used; only the loading flag is
                // reset.
                RegistrationBasicDetailsViewModel registrationBasicDetailsViewModel = (RegistrationBasicDetailsViewModel) value;
                Throwable error = (Throwable) arg;
                registrationBasicDetailsViewModel.loadingState.setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
