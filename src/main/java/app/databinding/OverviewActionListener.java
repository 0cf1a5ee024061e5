package app.databinding;

import app.ui.helpers.ActionCallback;
import fi.melranex.refactor.registration.overview.RegistrationOverviewViewModel;

/**
 * Maps indexes 0 to 3 to overview actions, and any other index (the voucher row's add link) opens
 * the host's add-voucher step. listener must be set before invoke.
 */
public final class OverviewActionListener implements ActionCallback {
    public final int index;
    public RegistrationOverviewViewModel listener;

    public OverviewActionListener(int index) {
        this.index = index;
    }

    @Override
    public final void invoke() {
        switch (this.index) {
            case 0:
                this.listener.openUrlImprint();
                break;
            case 1:
                this.listener.toBasicDetail();
                break;
            case 2:
                this.listener.createCustomer();
                break;
            case 3:
                this.listener.removeVoucher();
                break;
            default:
                // Goes through listener.host, so both listener and host must be non-null here.
                this.listener.getHost().openAddVoucher();
        }
    }
}
