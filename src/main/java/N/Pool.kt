package N

/** androidx.core.util.Pools.Pool under its short name. */
typealias Pool<T> = androidx.core.util.Pools.Pool<T>
