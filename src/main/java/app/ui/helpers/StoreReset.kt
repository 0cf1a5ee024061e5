package app.ui.helpers

/** The action that a clickable span of text runs when it is tapped. */
fun interface StoreReset {
    fun reset()
}

/** The form that the span helpers call. */
fun StoreReset.perform() = reset()
