package storage

/** One value kept where ReactiveValue reads and writes it (StateHolder, ExpiringCache). */
interface StoredValue {
    var value: Any?
}
