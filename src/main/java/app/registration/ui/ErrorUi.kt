/*
 * Pairs an error message with an optional title; its string form reads Error(...).
 */
package app.registration.ui


data class ErrorUi(val error: String,val title : String?) {
    override fun toString(): String = "Error(error=$error, title=$title)"
}
