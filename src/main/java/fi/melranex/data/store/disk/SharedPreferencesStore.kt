/*
 * Persists key/value pairs in an Android Preferences DataStore and exposes each key as a Flow.
 * `put` picks a typed preference key from the value's runtime class, and `get` picks the same kind
 * of key from a requested KType. Values without a native preference type are JSON-encoded through
 * the injected JsonParser into a string entry, and `readValue` decodes them back. Reads and writes
 * of one key agree only when the put value's class and the requested type map to the same kind of
 * key.
 */
package fi.melranex.data.store.disk

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import fi.melranex.core.util.transformLatest
import app.json.JsonParser
import kotlinx.coroutines.flow.Flow
import storage.KeyValueStore as DataStore
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The `preferencesDataStore` delegate yields one DataStore per process for this name, so every
 * SharedPreferencesStore instance reads and writes the same file.
 */
private val Context.dataStore by preferencesDataStore(
    name = "melranex.core"
)

class SharedPreferencesStore(
    private val context: Context,
    private val serializer: JsonParser
) : DataStore {

    // Each new preferences snapshot is mapped to this key's current value, and an absent key
    // yields null.
    override fun get(key: String, type: KType): Flow<Any?> {
        return context.dataStore.data.transformLatest { preferences ->
            when (type) {
                // KType equality includes nullability and type arguments, so a request for
                // `typeOf<Int?>()` or `typeOf<Set<Int>>()` skips these branches and is decoded by
                // `readValue` from the string entry.
                typeOf<Int>() -> preferences[intPreferencesKey(key)]
                typeOf<Long>() -> preferences[longPreferencesKey(key)]
                typeOf<Float>() -> preferences[floatPreferencesKey(key)]
                typeOf<String>() -> preferences[stringPreferencesKey(key)]
                typeOf<Boolean>() -> preferences[booleanPreferencesKey(key)]
                typeOf<Double>() -> preferences[doublePreferencesKey(key)]
                typeOf<Set<String>>() -> {
                    val result = kotlin.runCatching {
                        preferences[stringSetPreferencesKey(key)]
                    }
                    // A set that cannot be read directly is decoded from its stored string form
                    result.getOrElse { preferences.readValue(key, type) as Set<*>? }
                }
                else -> preferences.readValue(key, type)
            }
        }
    }

    override suspend fun put(key: String, value: Any?) {
        context.dataStore.edit { preferences ->
            when (value) {
                // A null value removes only the string-typed entry for the key. Set elements are
                // stored through `toString`, so putting {1, 2} stores {"1", "2"}, and a later
                // `get` with `Set<Int>` reads the string entry instead and gets null.
                null -> preferences.remove(stringPreferencesKey(key))
                is Int -> preferences[intPreferencesKey(key)] = value
                is Long -> preferences[longPreferencesKey(key)] = value
                is Float -> preferences[floatPreferencesKey(key)] = value
                is String -> preferences[stringPreferencesKey(key)] = value
                is Boolean -> preferences[booleanPreferencesKey(key)] = value
                is Double -> preferences[doublePreferencesKey(key)] = value
                is Set<*> -> preferences[stringSetPreferencesKey(key)] = value.mapTo(mutableSetOf()) { it.toString() }
                else -> preferences[stringPreferencesKey(key)] = serializer.encode(value)
            }
        }
    }

    // Returns null when the string entry is missing or blank. Otherwise the serializer decodes it
    // into `type`, which reverses the `encode` used for non-native values in `put`.
    private fun Preferences.readValue(key: String, type: KType): Any? {
        val string = get(stringPreferencesKey(key)) ?: return null
        return when {
            string.isBlank() -> null
            else -> serializer.decode(string, type)
        }
    }
}
