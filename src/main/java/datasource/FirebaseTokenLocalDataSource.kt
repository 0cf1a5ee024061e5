package datasource

import storage.KeyValueStore

/** Where the push token and the last one sent to the backend are kept on this device. */
class FirebaseTokenLocalDataSource(val store: KeyValueStore)
