/*
 * One operator entry mapping the keys country_code and seller_ID, which default to empty and zero.
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OperatorData(
        @SerialName("country_code") val countryCode: String = "",
        @SerialName("seller_ID") val sellerId: Int = 0,
)
