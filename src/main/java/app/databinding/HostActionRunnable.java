/*
 * Click callback bound to a RegistrationContainerViewModel: kind 0 asks the model's navigator to
 * navigate with a single UnspecifiedPop operation, and every other kind calls close. The host
 * field must be set before invoke runs.
 */
package app.databinding;

import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;
import app.ui.helpers.ActionCallback;
import app.nav2.NavOperation;
import app.nav2.UnspecifiedPop;

public final class HostActionRunnable implements ActionCallback {
    public RegistrationContainerViewModel host;

    public HostActionRunnable(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final void invoke() {
        switch (kind) {
            case 0:
                NavOperation[] operations = {UnspecifiedPop.INSTANCE};
                this.host.getNavigator().navigate(operations);
                break;
            default:
                this.host.close();
                break;
        }

    }
}
