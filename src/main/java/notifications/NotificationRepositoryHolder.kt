package notifications

/** The waiting push messages as the push view model reads them. */
class NotificationRepositoryHolder(val source: NotificationStoreHolder)
