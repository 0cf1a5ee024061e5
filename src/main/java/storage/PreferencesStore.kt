package storage

import app.ui.helpers.BrandResources
import notificationsettings.NotificationsSettingsState

/** The notification screens' texts and their switch state. */
class PreferencesStore(val resourceProvider: BrandResources) {
    /** The switch turned to [to], its text kept. */
    fun switched(to: Boolean, currentState: NotificationsSettingsState) = currentState.copy(isEnabled = to)
}
