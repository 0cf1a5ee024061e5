package notifications

import app.json.JsonParser
import app.model2.Countable
import app.state.ReactiveStore
import storage.KeyValueStore

/** The push messages waiting to be handled: the "firebaseNotifications" store by ordinal (ServiceFactory 11). */
class NotificationStoreHolder(
    val store: ReactiveStore<Int, Countable>,
    val notificationStorage: KeyValueStore,
    val jsonParser: JsonParser,
)
