package notificationsinfo

/** The notifications info screen before any of its actions has run. */
object Initial
