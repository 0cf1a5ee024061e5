/*
 * A LoginAction carrying an error message and an optional title.
 */
package app.account.ui2

data class GenericError(val message: String, val title: String?) : LoginAction() {
    override fun toString(): String = "GenericError(message=$message, title=$title)"
}
