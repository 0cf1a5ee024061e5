package adapters

/** Key of a cell that never counts as the same item as another cell. */
object PlaceholderKey {
    val key: Any
        get() = this
}
