package storage

/** [KeyValueStore] under the name the admin screen takes it by. */
typealias DiskStore = KeyValueStore
