package sellernotifications

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import kotlinx.coroutines.flow.Flow
import storage.KeyValueStore
import storage.observe

/** The seller notification last fetched, with its remaining shows, kept in the app's key-value store. */
class ApiServiceHolder(private val store: KeyValueStore) {
    val notifications: Flow<ZalbeTix?> = store.observe<ZalbeTix>("ZalbeTix")

    suspend fun save(notification: ZalbeTix?) = store.put("ZalbeTix", notification)
}
