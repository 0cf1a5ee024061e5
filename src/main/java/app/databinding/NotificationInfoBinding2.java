/*
 * Binds a notification info layout to its NotificationsInfoViewModel by wiring two button click
 * actions. setInfo stores the model and sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings rebuilds the actions whenever either bit is set. The two NotificationInfoAction
 * objects are created on first use and afterwards only retargeted at the current model. No
 * observable fields are watched, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.profile.fragment.settings.notifications.info.NotificationsInfoViewModel;

public final class NotificationInfoBinding2 extends NotificationInfoBinding {
    public static final SparseIntArray sViewsWithIds;
    public NotificationInfoAction toggleHandler;
    public NotificationInfoAction dismissHandler;
    public long mDirtyFlags = -1;

    static {
        // Eight view ids map to slots 3 to 10 of the eleven-slot bindings array; slot 10 is the
        // animation view handed to the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362699, 3);
        sViewsWithIds.put(2131362700, 4);
        sViewsWithIds.put(2131362702, 5);
        sViewsWithIds.put(2131362701, 6);
        sViewsWithIds.put(2131363672, 7);
        sViewsWithIds.put(2131363673, 8);
        sViewsWithIds.put(2131363674, 9);
        sViewsWithIds.put(2131362077, 10);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 146 is handled, and it is routed to setInfo; any other id returns false.
        if (146 == i) {
            setInfo((NotificationsInfoViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    public NotificationInfoBinding2(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 11, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private NotificationInfoBinding2(View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the primary button, 2 the secondary button and 10
        // the animation view.
        super(null, view, (MelranexAnimationView) bindings[10], (Button) bindings[1], (Button) bindings[2]);
        ImageView imageView = (ImageView) bindings[3];
        ImageView imageView2 = (ImageView) bindings[4];
        ImageView imageView3 = (ImageView) bindings[6];
        ImageView imageView4 = (ImageView) bindings[5];
        TextView textView = (TextView) bindings[7];
        TextView textView2 = (TextView) bindings[8];
        TextView textView3 = (TextView) bindings[9];
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setInfo(NotificationsInfoViewModel notificationsInfoViewModel) {
        this.info = notificationsInfoViewModel;
        synchronized (this) {
            // Bit 1 alone passes mask 3 in executeBindings, so a new model rewires both buttons on
            // the next rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        NotificationInfoAction notificationInfoAction;
        NotificationInfoAction notificationInfoAction2;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NotificationsInfoViewModel notificationsInfoViewModel = this.info;
        // Mask 3 covers bit 1 (new model) and bit 2 (full refresh). With no model, both actions
        // stay null and the buttons get null callbacks.
        long j2 = j & 3;
        if (j2 == 0 || notificationsInfoViewModel == null) {
            notificationInfoAction2 = null;
            notificationInfoAction = null;
        } else {
            NotificationInfoAction notificationInfoAction3 = this.toggleHandler;
            if (notificationInfoAction3 == null) {
                notificationInfoAction3 = new NotificationInfoAction(1);
                this.toggleHandler = notificationInfoAction3;
            }
            notificationInfoAction3.info = notificationsInfoViewModel;
            NotificationInfoAction notificationInfoAction4 = this.dismissHandler;
            if (notificationInfoAction4 == null) {
                // The action built with 0 is kept in dismissHandler and the one built with 1 in
                // toggleHandler; both receive the same model.
                NotificationInfoAction notificationInfoAction5 = new NotificationInfoAction(0);
                this.dismissHandler = notificationInfoAction5;
                notificationInfoAction4 = notificationInfoAction5;
            }
            notificationInfoAction4.info = notificationsInfoViewModel;
            notificationInfoAction = notificationInfoAction3;
            notificationInfoAction2 = notificationInfoAction4;
        }
        if (j2 != 0) {
            // The primary button gets the dismissHandler action and the secondary button gets the
            // toggleHandler action.
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.primaryButton, notificationInfoAction2);
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.secondaryButton, notificationInfoAction);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which still passes mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
