/*
 * Password reset body; email defaults to empty and lang to null when absent.
 */
package app.auth.models

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetRequestBody(
    val email: String = "",
    val lang: String? = null,
)
