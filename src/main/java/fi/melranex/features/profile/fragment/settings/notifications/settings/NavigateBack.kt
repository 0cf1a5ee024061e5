package fi.melranex.features.profile.fragment.settings.notifications.settings

import kotlinx.coroutines.launch

fun NotificationsSettingsViewModel.navigateBack() {
    // Starts navigation in a new coroutine, so this returns at once.
    launch {
        attachableA.navigateBack()
    }
}
