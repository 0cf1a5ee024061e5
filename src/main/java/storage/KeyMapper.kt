package storage

/** Gives the key under which a store keeps a value. */
fun interface KeyMapper<in V, out K> {
    operator fun invoke(value: V): K
}
