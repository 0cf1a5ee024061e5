/*
 * Password-change request body; both passwords are nullable and default to null.
 */
package app.auth.models

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequestBody (
    val oldPassword: String? = null,
    val newPassword: String? = null
) {
    companion object{}
}
