package id

/** A list row that diffing tells apart by [id] and compares by [value]. */
data class ItemUiModel(val id: Long, val value: Any?)
