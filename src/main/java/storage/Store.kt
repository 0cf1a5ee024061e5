package storage

/** A store of values of type T, kept by key. */
interface Store<T>
