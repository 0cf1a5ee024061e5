package notificationsettings

/** The push switch: whether it is on, and the text shown with it. */
data class NotificationsSettingsState(val text: String?, val isEnabled: Boolean)
