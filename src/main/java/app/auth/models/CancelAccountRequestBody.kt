/*
 * Request body whose source defaults to "android" yet must appear when decoded.
 */
package app.auth.models

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class CancelAccountRequestBody(
    @Required
    val source: String = "android",
) {
    companion object{}
}
