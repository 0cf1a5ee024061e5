package notifications

import datasource.NotificationsStatusDataSource

/** The push settings of the signed-in user as ServiceFactory 24 provides them. */
class NotificationStatusRepository(val source: NotificationsStatusDataSource)
