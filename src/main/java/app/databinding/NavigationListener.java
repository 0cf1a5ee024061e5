/*
 * Forwards a click to the CommonDialogViewModel held in value: index 0 calls positiveClicked and
 * any other index calls negativeClicked. value has to be assigned before invoke runs.
 */
package app.databinding;

import app.ui.helpers.ActionCallback;
import fi.melranex.refactor.navigation.CommonDialogViewModel;

public final class NavigationListener implements ActionCallback {
    public CommonDialogViewModel value;
    public final int index;

    public NavigationListener( final int index) {
        this.index = index;
    }

    @Override
    public final void invoke() {
        switch(this.index) {
            case 0:
                this.value.positiveClicked();
                return;
            default:
                this.value.negativeClicked();
                return;
        }
    }
}
