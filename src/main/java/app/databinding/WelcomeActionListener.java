/*
 * Sends one welcome-screen action to the registration view model, chosen by the id fixed at
 * construction. Id 0 logs in, 1 continues as a guest and any other id starts registration.
 * viewModel must be set before invoke.
 */
package app.databinding;

import fi.melranex.refactor.registration.welcome.RegistrationWelcomeViewModel;

public final class WelcomeActionListener implements ServiceRunnable {
    public final int actionId;
    public RegistrationWelcomeViewModel viewModel;

    public WelcomeActionListener(int i) {
        this.actionId = i;
    }

    @Override
    public final void invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.login();
                return;
            case 1:
                this.viewModel.continueAsGuest();
                return;
            default:
                this.viewModel.startRegistrationProcess();
                return;
        }
    }
}
