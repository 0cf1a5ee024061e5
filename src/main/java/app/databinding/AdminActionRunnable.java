/*
 * Click callback that forwards to an AdminViewModel: kind 0 calls saveBaseUrls and every other
 * kind calls saveDeviceId, so viewModel must be assigned before invoke runs.
 */
package app.databinding;

import fi.melranex.features.admin.AdminViewModel;
import app.ui.helpers.ActionCallback;

public final class AdminActionRunnable implements ActionCallback {
    public AdminViewModel viewModel;

    public AdminActionRunnable(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final void invoke() {
        switch (kind) {
            case 0:
                this.viewModel.saveBaseUrls();
                break;
            default:
                this.viewModel.saveDeviceId();
                break;
        }

    }
}
