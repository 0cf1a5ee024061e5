/*
 * Seller display flags read from snake_case JSON keys into camelCase properties. Both default to
 * false but also accept an explicit null.
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.SellerFlagsDto")
data class SellerFlagsDto(
    @SerialName("is_address_mandatory") val isAddressMandatory: Boolean? = false,
    @SerialName("show_phone_number") val showPhoneNumber: Boolean? = false,
)
