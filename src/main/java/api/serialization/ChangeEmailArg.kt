/*
 * Carries a nullable email, an optional code and a confirmEmail flag that defaults to true.
 */
package api.serialization

import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailArg(
    var email: String? = "",
    var code: String? = null,
    var confirmEmail: Boolean = true
)
