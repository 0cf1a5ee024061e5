package fi.melranex.features.profile.fragment.settings.notifications.settings

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notificationsettings.ViewEvent

/**
 * allowEnable is the device-level permission result read in onResume.
 */
fun NotificationsSettingsViewModel.setup(
    allowEnable: Boolean
) {
    launch {
        // Skip while the notification permission is being requested
        if (statefulFlow.value is ViewEvent.RequestingPermission) {
            return@launch
        }

        // Find whether notifications are enabled in the stored settings
        var isEnabled = notificationsEnabled().first()

        if (isEnabled && !allowEnable) {
            // Notifications are enabled in the stored settings, but the device doesn't allow them
            // -> Disable them in the stored settings as well
            enableAppNotifications(
                enable = false,
                hasResources = false
            )
            // Set here because enableAppNotifications runs in its own coroutine, so the switch
            // shows off without waiting for it.
            isEnabled = false
        }

        updateState(preferences.switched(to = isEnabled, currentState = stateFlow.value))
    }
}
