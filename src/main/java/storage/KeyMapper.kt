package storage

/** Gives the key under which a store keeps a value. */
typealias KeyMapper<V, K> = (V) -> K
