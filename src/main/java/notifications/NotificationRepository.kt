package notifications

/** The waiting push messages as the push view model removes them. */
class NotificationRepository(val source: NotificationStoreHolder)
