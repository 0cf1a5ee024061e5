/*
 * Builds displayable notifications from a countable item plus a title and body.
 */
package notification.wiring;

import fi.melranex.features.firebase.notifications.DisplayMode;

import app.model2.Countable;

import app.ui.helpers.BrandResources;

public final class NotificationFactory {
    public final BrandResources settings;

    public NotificationFactory(BrandResources settings) {
        this.settings = settings;
    }

    public static DisplayableNotification create(Countable countable, String title, String body) {
        // The method is static, so no factory instance is needed. The item's ordinal goes first,
        // the fourth argument stays null, and the mode is always background-and-foreground.
        return new DisplayableNotification(countable.getOrdinal(), title, body, null, DisplayMode.BACKGROUND_AND_FOREGROUND);
    }
}
