package app.databinding;

import app.ui.helpers.ActionCallback;
import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel;

/**
 * The index picks the action: 0 submits, 1 cancels, and any other value validates. value must be
 * set before invoke(), or it throws NullPointerException.
 */
public final class BasicDetailListener implements ActionCallback {
    public RegistrationBasicDetailsViewModel value;
    public final int index;

    public BasicDetailListener( final int index) {
        this.index = index;
    }

    @Override
    public final void invoke() {
        switch(this.index) {
            case 0:
                this.value.submit();
                return;
            case 1:
                this.value.cancel();
                return;
            default:
                this.value.validator.validate();
                return;
        }
    }
}
