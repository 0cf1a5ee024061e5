package fi.melranex.sharedlogic.feature.account.domain

import app.resourcestring.ResourceStringKeys
import app.resourcestring.ResourceStringResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import repository.AccountRepository
import resourcestrings.OptionalHolder

/** The backend's resource strings (web addresses and settings) by key, as the account stores them. */
class RetrieveResourceStrings(private val repository: AccountRepository) {
    /** The string stored under key; it emits once the resource strings hold that key. */
    fun getStrings(key: String): Flow<String> = repository.resourceStore.mapNotNull {
        ((it as? OptionalHolder<*>)?.value as? ResourceStringResponse)?.entries?.get(key)
    }

    fun resourceString(key: String) = getStrings(key)

    /** The setting stored under key, or null while the resource strings don't hold it. */
    fun getSetting(key: String): Flow<String?> = repository.resourceStore.map {
        ((it as? OptionalHolder<*>)?.value as? ResourceStringResponse)?.entries?.get(key)
    }

    suspend fun execute(key: ResourceStringKeys): String = getStrings(key.name).first()
}
