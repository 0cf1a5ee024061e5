/*
 * Keeps a MemoryStore in step with a list-level state flow and with one state flow per key, where
 * keyMapper derives each value's key. Each write updates the store first. emitAll then reloads
 * allState from the store, and the affected per-key flows are passed their new values through j.
 * all() pairs emitAll with allState in a TransformingFlow.
 */
package fi.melranex.core.data.store.reactive

import storage.KeyMapper
import app.flow.core.FlowUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.j
import flow.TransformingFlow
import app.state.ReactiveStore
import fi.melranex.core.data.store.memory.MemoryStore
import java.util.concurrent.ConcurrentHashMap

class BoundedReactiveStore<K, V> internal constructor(
    memoryStore: MemoryStore<V>,
    private val keyMapper: KeyMapper<V, K>
) : ReactiveStore<K, V> {

    private val store = memoryStore
    private val allState = FlowUtils.mutableStateFlow<List<V>?>(null)
    /**
     * Entries are never removed, so remove and clear pass null to the existing flow and collectors
     * stay attached.
     */
    private val flows = ConcurrentHashMap<K, MutableStateFlow<V?>>()

    override fun all(): TransformingFlow<List<V>?> {
        return TransformingFlow(
            { emitAll() },
            allState,
        )
    }

    override suspend fun clear() {
        store.clear()
        allState.j(null)
        flows.forEach {
            it.value.j(null)
        }
    }

    private suspend fun emitAll() {
        // While the store reports sync (nothing written yet, or cleared), null is published
        // instead of the list.
        allState.j(if (store.sync) null else store.all())
    }

    override suspend fun put(value: V) {
        val key = keyMapper(value)
        store.put(value)
        // If the key has no flow yet, flowFor creates and registers one here.
        flowFor(key).j(value)
        emitAll()
    }

    override suspend fun putAll(values: Collection<V>) {
        store.putAll(values)
        emitAll()
        values.forEach {
            flowFor(keyMapper(it)).j(it)
        }
    }

    override suspend fun remove(key: K) {
        store.remove(key)
        flowFor(key).j(null)
        emitAll()
    }

    override suspend fun replaceAll(values: Collection<V>) {
        store.replaceAll(values)
        emitAll()
        // Only keys that already have flows are refreshed. A key dropped by the replacement gets
        // store.get's result for it.
        flows.forEach {
            it.value.j(store.get(it.key))
        }
    }

    fun flowFor(key: K): MutableStateFlow<V?> {
        // Kotlin's getOrPut on a ConcurrentMap can build the default more than once, but every
        // caller gets back the flow that the map keeps.
        return flows.getOrPut(key) { FlowUtils.mutableStateFlow(null) }
    }
}
