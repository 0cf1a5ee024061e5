package app.databinding;

import app.ui.helpers.ActionCallback;
import fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionViewModel;

/** The service description's actions: kind 0 loads the description again, any other kind goes on to the basic details. */
public final class RefreshListener implements ActionCallback {

    /** Assigned by the binding before the action can run. */
    public RegistrationServiceDescriptionViewModel serviceDescription;
    public final int kind;

    public RefreshListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        if (kind == 0) {
            serviceDescription.refresh();
        } else {
            serviceDescription.openBasicDetail();
        }
    }
}
