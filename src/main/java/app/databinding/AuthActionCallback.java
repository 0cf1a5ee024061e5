/*
 * Runs one of two forgotten-password actions on authModel, chosen by actionId: 0 sends the
 * reset-password request, and any other id calls close. authModel must be assigned before invoke,
 * because it is dereferenced without a check.
 */
package app.databinding;

import app.databinding.ServiceRunnable;
import fi.melranex.refactor.authentication.AuthenticationForgottenPasswordViewModel;

public final class AuthActionCallback implements ServiceRunnable
{

    public AuthenticationForgottenPasswordViewModel authModel;
    public final int actionId;

    public AuthActionCallback(final int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void invoke() {
        switch (this.actionId) {
            case 0: {
                this.authModel.sendResetPassword();
                return;
            }
            default: {
                this.authModel.close();
                return;
            }
        }
    }

}
