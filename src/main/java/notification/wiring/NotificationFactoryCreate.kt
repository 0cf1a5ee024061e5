package notification.wiring

import app.model2.Countable

/** [NotificationFactory.create] in the form the push view model calls it. */
fun NotificationFactory.create(payload: Countable, title: String, body: String): DisplayableNotification =
    NotificationFactory.create(payload, title, body)
