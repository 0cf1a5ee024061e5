/*
 * ResultState that carries a success message; toString prints Success(message=…).
 */
package resultstate

data class SuccessResult(val message: String): ResultState() {
    override fun toString(): String = "Success(message=$message)"
}
