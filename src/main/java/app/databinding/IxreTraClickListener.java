/*
 * When invoked, runs one of two actions on the owner view model, chosen by the id given at
 * construction. Id 0 opens support and any other id runs the add-favourites info handler. owner
 * must be assigned before invoke.
 */
package app.databinding;

import fi.melranex.features.ixretra.ui.PrivateViewModel;

public final class IxreTraClickListener implements ServiceRunnable {
    public final int actionId;
    public PrivateViewModel owner;

    public IxreTraClickListener(int i) {
        this.actionId = i;
    }

    @Override
    public final void invoke() {
        switch (this.actionId) {
            case 0:
                this.owner.getSupport().open();
                return;
            default:
                this.owner.onAddFavouritesInfoClick();
                return;
        }
    }
}
