/*
 * Holds a button's label and flags; by default the button is empty, disabled and hidden.
 */
package app.fleet.ui

data class ButtonModel(
    val buttonText: String = "",
    val isEnabled: Boolean = false,
    val isVisible: Boolean = false,
)
