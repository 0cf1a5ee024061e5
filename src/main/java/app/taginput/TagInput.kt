package app.taginput

/** The tag order's price and description, and whether ordering is open, as the add-tag screen shows them. */
data class TagInput(val price: String, val description: String, val orderEnabled: Boolean)
