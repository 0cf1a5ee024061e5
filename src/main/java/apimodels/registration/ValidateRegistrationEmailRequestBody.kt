/*
 * Request body carrying a seller id and the email address to validate.
 */
package apimodels.registration

import kotlinx.serialization.Serializable

@Serializable
data class ValidateRegistrationEmailRequestBody(
    val sellerId: String,
    val email: String
)
