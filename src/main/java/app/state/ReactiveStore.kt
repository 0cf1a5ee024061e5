package app.state

import kotlinx.coroutines.flow.Flow

/** A keyed store whose whole list can be observed; null until the list is loaded. */
interface ReactiveStore<K, V> {
    fun all(): Flow<List<V>?>

    suspend fun clear()

    suspend fun put(value: V)

    suspend fun putAll(values: Collection<V>)

    suspend fun remove(key: K)

    suspend fun replaceAll(values: Collection<V>)
}
