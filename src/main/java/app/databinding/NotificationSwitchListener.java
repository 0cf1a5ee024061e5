/*
 * Forwards the header switch's checked state to the notification settings view model. Calling it
 * before viewModel is set throws NullPointerException, so NotificationSettingsBinding sets that
 * field first.
 */
package app.databinding;

import app.ui.helpers.SwitchColorState;
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsViewModel;

public final class NotificationSwitchListener implements SwitchColorState {

    public NotificationsSettingsViewModel viewModel;

    @Override
    public final void onCheckedChanged(boolean checked) {
        viewModel.notificationsSwitched(checked);
    }
}
