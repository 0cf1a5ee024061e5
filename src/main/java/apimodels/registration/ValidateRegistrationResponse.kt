/*
 * Validation reply; a missing message or validated list decodes to empty.
 */
package apimodels.registration

import kotlinx.serialization.Serializable

@Serializable
data class ValidateRegistrationResponse(
    val message: String = "",
    val validated: List<String> = mutableListOf()
)
