package fi.melranex.sharedlogic.feature.account.domain

import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import repository.AccountRepository
import resourcestrings.OptionalHolder

/** The backend's resource strings (web addresses and settings) by key, as the account stores them. */
class RetrieveResourceStrings(private val repository: AccountRepository) {
    /**
     * The string stored under key; it emits once the resource strings hold that key. While none are stored they are
     * asked of the backend, with the request body's defaults (brand 0, locale 0, deviceType 1); a failed request is
     * left for the next collector.
     */
    fun getStrings(key: String): Flow<String> = repository.resourceStore
        .onEach { if (it == null) runCatching { repository.refreshResourceStrings(0, 0, 1) } }
        .mapNotNull { entry(it, key) }

    fun resourceString(key: String) = getStrings(key)

    /** The setting stored under key, or null while the resource strings don't hold it. */
    fun getSetting(key: String): Flow<String?> = repository.resourceStore.map { entry(it, key) }

    // The account stores the response's entries (AccountRepositoryImpl.refreshResourceStrings).
    private fun entry(stored: Any?, key: String) = ((stored as? OptionalHolder<*>)?.value as? Map<*, *>)?.get(key) as? String

    suspend fun execute(key: ResourceStringKeys): String = getStrings(key.name).first()
}
