/*
 * Voucher check request; sellerId travels under the serial key sellerID.
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateVoucherRequestBody(
    @SerialName("sellerID") val sellerId: String,
    val voucher: String
)
