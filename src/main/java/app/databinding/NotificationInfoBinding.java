/*
 * Abstract binding for a notification info screen that holds an animation view and two buttons and
 * passes the count 0 to BindingUtil. The view model sits in the public info field, and setInfo is
 * declared for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.profile.fragment.settings.notifications.info.NotificationsInfoViewModel;

public abstract class NotificationInfoBinding extends BindingUtil {

    public final MelranexAnimationView animationView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public NotificationsInfoViewModel info;

    /**
     * The first Button is stored as primaryButton and the second as secondaryButton.
     */
    public NotificationInfoBinding(Object obj, View view, MelranexAnimationView melranexAnimationView, Button button, Button button2) {
        super(0, view, obj);

        this.animationView = melranexAnimationView;
        this.primaryButton = button;
        this.secondaryButton = button2;
    }

    public abstract void setInfo(NotificationsInfoViewModel notificationsInfoViewModel);
}
