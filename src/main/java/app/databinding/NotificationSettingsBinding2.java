/*
 * Abstract binding for a settings screen with a loading animation, a back button, a
 * SwipeRefreshLayout and an included header held as a nested SwitchRowBinding3. setViewModel is
 * left to a subclass. The constructor stores the views and the nested header binding.
 * includedHeader is declared after the constructor but is a final field assigned there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsViewModel;

public abstract class NotificationSettingsBinding2 extends BindingUtil {
    public final MelranexAnimationView animationLoading;
    public final ImageButton backButton;
    public final SwipeRefreshLayout refreshLayout;

    public NotificationsSettingsViewModel mViewModel;
    public abstract void setViewModel(NotificationsSettingsViewModel notificationsSettingsViewModel);

    public NotificationSettingsBinding2(Object obj, View view, MelranexAnimationView animationView, ImageButton backButton, SwipeRefreshLayout refreshLayout, SwitchRowBinding3 includedHeader) {
        super(1, view, obj);
        this.animationLoading = animationView;
        this.backButton = backButton;
        this.refreshLayout = refreshLayout;
        this.includedHeader = includedHeader;
    }

    public final SwitchRowBinding3 includedHeader;
}
