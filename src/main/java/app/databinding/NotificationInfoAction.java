/*
 * Runs one of two NotificationsInfoViewModel actions when invoked, chosen by the kind fixed at
 * construction.
 */
package app.databinding;

import fi.melranex.features.profile.fragment.settings.notifications.info.NotificationsInfoViewModel;
import app.databinding.ServiceRunnable;

public final class NotificationInfoAction implements ServiceRunnable {
    public final int kind;
    public NotificationsInfoViewModel info;

    public NotificationInfoAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        // Kind 0 calls enableAppNotifications, and any other kind calls close. info must be set
        // before invoke, or a NullPointerException follows.
        switch (kind) {
            case 0: info.enableAppNotifications(); break;
            default: info.close(); break;
        }
    }
}
