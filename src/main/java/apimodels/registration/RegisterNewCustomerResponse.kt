/*
 * Registration reply with a status string and an optional token; both have defaults, so an empty
 * JSON object still decodes.
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.RegisterNewCustomerResponse")
data class RegisterNewCustomerResponse(
    @SerialName("status") val status: String = "",
    @SerialName("token") val token: String? = null,
)
