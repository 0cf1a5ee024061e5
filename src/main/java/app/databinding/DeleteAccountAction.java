/*
 * Runs one of two DeleteAccountSuccessViewModel actions, chosen by the id fixed at construction: 0
 * redirects to registration and any other id closes. target must be assigned before invoke is
 * called.
 */
package app.databinding;

import fi.melranex.features.profile.deleteaccount.DeleteAccountSuccessViewModel;

public final class DeleteAccountAction implements ServiceRunnable {

    public final int actionId;
    public DeleteAccountSuccessViewModel target;
    public DeleteAccountAction(final int actionId) {
        this.actionId = actionId;
    }
    @Override
    public final void invoke() {
        switch (this.actionId) {
            case 0: {
                this.target.redirectToRegistration();
                return;
            }
            default: {
                this.target.close();
                return;
            }
        }
    }

}
