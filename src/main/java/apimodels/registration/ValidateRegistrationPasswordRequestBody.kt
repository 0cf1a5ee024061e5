/*
 * Request body carrying a seller id and the password to validate.
 */
package apimodels.registration

import kotlinx.serialization.Serializable

@Serializable
data class ValidateRegistrationPasswordRequestBody(
    val sellerId: String,
    val password: String
)
