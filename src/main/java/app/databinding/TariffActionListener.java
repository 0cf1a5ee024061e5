/*
 * Calls target.close() for index 0 and target.openLogin() for any other index; target must be
 * assigned before invoke() runs.
 */
package app.databinding;

import app.ui.helpers.ActionCallback;
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel;

public final class TariffActionListener implements ActionCallback {
    public final int index;
    public WeaklyTariffsViewModel target;

    public TariffActionListener(int index) {
        this.index = index;
    }

    @Override
    public final void invoke() {
        switch(this.index) {
            case 0:
                this.target.close();
                break;
            default:
                this.target.openLogin();
        }
    }
}
