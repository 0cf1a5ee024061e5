package app.ui.helpers

/** Told when a bound switch is turned on or off. */
fun interface SwitchColorState {
    fun onCheckedChanged(checked: Boolean)
}
