/*
 * Holds the state of one text input; by default it is empty, visible and valid.
 */
package app.fleet.ui

data class InputModel(
    val inputValue: String = "",
    val inputHint: String = "",
    val isVisible: Boolean = true,
    val isValid: Boolean = true,
    val validationText: String = "",
)
