/*
 * Keeps items in a map keyed by what keys returns for each item, and runs each suspending function
 * under the one mutex so callers never see a half-done update. Writes clear the sync flag and
 * clear sets it back.
 */
package fi.melranex.core.data.store.memory

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import storage.KeyMapper
import storage.Store

/** A simple in-memory store keyed by [keys], with suspending functions guarded by a mutex. */
class MemoryStore<T>(val keys: KeyMapper<T, Any?>) : Store<T> {

    val mutex: Mutex = Mutex()
    /** True until something is written, and again after [clear]. */
    var sync: Boolean = true
    /**
     * Keys are unique, so an item whose key repeats replaces the earlier one yet keeps that key's
     * first position.
     */
    val data: LinkedHashMap<Any?, T> = LinkedHashMap()

    /**
     * Empties the map first, so only items from data remain; an empty collection leaves the store
     * empty with sync still false.
     */
    suspend fun replaceAll(data: Collection<T>) {
        mutex.withLock {
            this@MemoryStore.data.clear()
            data.forEach { it -> this@MemoryStore.data[keys.invoke(it)] = it }
            sync = false
        }
    }

    suspend fun put(item: T) {
        mutex.withLock { data[keys.invoke(item)] = item; sync = false }
    }

    suspend fun putAll(collection: Collection<T>) {
        mutex.withLock {
            collection.forEach { data[keys.invoke(it)] = it }
            sync = false
        }
    }

    /**
     * A missing id is ignored, and sync is left unchanged.
     */
    suspend fun remove(id: Any?) = mutex.withLock {
        data.remove(id)
        Unit
    }

    suspend fun clear() {
        mutex.withLock {
            data.clear(); sync = true
        }
    }

    suspend operator fun get(id: Any?): T? {
        return mutex.withLock {
            data[id]
        }
    }

    /**
     * Copies the values inside the lock, so later writes do not alter the returned list.
     */
    suspend fun all(): List<T> {
        return mutex.withLock {
            data.values.toList()
        }
    }
}
