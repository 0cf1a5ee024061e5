/*
 * Serializable order response; the status_code, error_code and paymentAuthenticationUrl JSON keys
 * map to renamed Kotlin properties through SerialName.
 */
package rfidtag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON still decode.
 */
@Serializable
data class RfidTagOrderResponse(
    val message: String? = null,
    val data: ChargerTagResponse? = null,
    @SerialName("status_code")
    val statusCode: Int? = null,
    @SerialName("error_code")
    val errorCode: Int? = null,
    @SerialName("paymentAuthenticationUrl")
    val url3d:String? = null,
    val status: String? = null)
