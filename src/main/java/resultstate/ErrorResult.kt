/*
 * ResultState that carries an error message; toString prints Error(message=…).
 */
package resultstate

data class ErrorResult(val message: String): ResultState() {
    override fun toString(): String = "Error(message=$message)"
}
