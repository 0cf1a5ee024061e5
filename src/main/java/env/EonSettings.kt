package env

import settings.NotificationSettings

/** Whether the Eon notification server is asked, and in which language. */
class EonSettings(val enabled: Boolean, val language: String) : NotificationSettings
