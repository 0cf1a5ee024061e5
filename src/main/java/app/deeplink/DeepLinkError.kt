/*
 * An ApiResult that carries an ErrorReason; toString prints it as Error(error=...).
 */
package app.deeplink

data class DeepLinkError(
    val error: ErrorReason
): ApiResult {
    override fun toString(): String = "Error(error=$error)"
}
