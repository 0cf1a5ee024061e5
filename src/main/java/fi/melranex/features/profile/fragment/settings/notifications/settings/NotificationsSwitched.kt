package fi.melranex.features.profile.fragment.settings.notifications.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notificationsettings.ViewEvent

internal suspend fun NotificationsSettingsViewModel.notificationsSwitchedBody(isChecked: Boolean) = coroutineScope {
    launch {
        // If notifications are already showing correct value, do not try to enable @isChecked anymore.
        if (stateFlow.value.isEnabled == isChecked) {
            return@launch
        }

        // The switch moves at once, before permission or storage results arrive.
        stateFlow.update { preferences.switched(to = isChecked, currentState = it) }

        if (isChecked) {
            // Setup returns early while this event is current.
            eventFlow.value = ViewEvent.RequestingPermission
            if (attachableB.request()) {
                // Enable notifications.
                enableAppNotifications(true, true)
            } else {
                // On a refused permission the switch goes back to off and nothing is stored.
                updateState(preferences.switched(to = false, currentState = stateFlow.value))
            }
        } else {
            // Disable notifications
            enableAppNotifications(false, true)
        }
    }
}

/** The coroutine body of NotificationsSettingsViewModel.notificationsSwitched, under the name it builds it by. */
internal class `NotificationsSettingsViewModel$notificationsSwitched$1`(
    private val viewModel: NotificationsSettingsViewModel, private val isChecked: Boolean, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notificationsSwitchedBody(isChecked)
    }
}
