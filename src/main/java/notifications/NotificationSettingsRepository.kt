package notifications

/** The waiting push messages as ServiceFactory 19 provides them. */
class NotificationSettingsRepository(val source: NotificationStoreHolder)
