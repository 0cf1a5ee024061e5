package app.ui.helpers

/** An action that a bound view runs when it is clicked. */
fun interface ActionCallback {
    fun invoke()
}
