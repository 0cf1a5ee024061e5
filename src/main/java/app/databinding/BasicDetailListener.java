package app.databinding;

import app.ui.helpers.ActionCallback;
import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel;

/**
 * The index picks the action: 0 submits, 1 opens the phone's country codes, and any other value the
 * country of residence. value must be set before invoke(), or it throws NullPointerException.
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
                this.value.selectCountryCode();
                return;
            default:
                this.value.containerViewModel.openCountryOfResidence();
                return;
        }
    }
}
