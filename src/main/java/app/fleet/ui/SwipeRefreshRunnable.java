/*
 * Runnable that sets the binding's refreshLayout spinner: mode 0 turns refreshing off and every
 * other mode turns it on, both fixed at construction.
 */
package app.fleet.ui;

import app.databinding.ProfileEditBinding2;

public final class SwipeRefreshRunnable implements Runnable {
    public final int mode;
    public final ProfileEditBinding2 owner;

    public SwipeRefreshRunnable(ProfileEditBinding2 profileEditBinding2, int i) {
        this.mode = i;
        this.owner = profileEditBinding2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ProfileEditBinding2 profileEditBinding2 = this.owner;
        switch (i) {
            case 0:
                profileEditBinding2.refreshLayout.setRefreshing(false);
                return;
            default:
                profileEditBinding2.refreshLayout.setRefreshing(true);
                return;
        }
    }
}
