package storage

import kotlin.reflect.KType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.typeOf

/** The app's key-value store on disk; a null value removes the key. */
interface KeyValueStore {
    fun get(key: String, type: KType): Flow<Any?>

    suspend fun put(key: String, value: Any?)

    /** [get] in the typed form its callers read. */
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(key: String, type: KType): Flow<T?> = get(key, type) as Flow<T?>

    /** [put] under the name its callers use. */
    suspend fun putValue(key: String, value: Any?) = put(key, value)

    /** The stored string of [key], null while none is stored. */
    fun getStringFlow(key: String): Flow<String?> = observe(key, typeOf<String>())
}

/** The stored value of [key], or [default] while none is stored. */
inline fun <reified T> KeyValueStore.get(key: String, default: T): Flow<T> = observe<T>(key, typeOf<T>()).map { it ?: default }

/** [KeyValueStore.observe] with the type taken from [T]. */
inline fun <reified T> KeyValueStore.observe(key: String): Flow<T?> = observe(key, typeOf<T>())
