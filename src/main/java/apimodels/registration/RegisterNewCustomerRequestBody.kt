/*
 * Request body for registering a new customer under a seller, serialized with
 * kotlinx.serialization; mobile, company, vehiclePlate, voucher, marketingConsent and address are
 * optional and default to null.
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * registrationSource defaults to android_app unless the caller passes another value. Whether
 * fields left at their defaults are written at all depends on the Json encodeDefaults setting,
 * which is off by default.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.RegisterNewCustomerRequestBody")
data class RegisterNewCustomerRequestBody(
    @SerialName("sellerId") val sellerId: Int = 0,
    @SerialName("nameFirst") val nameFirst: String = "",
    @SerialName("nameLast") val nameLast: String = "",
    @SerialName("mobile") val mobile: String? = null,
    @SerialName("email") val email: String = "",
    @SerialName("password") val password: String = "",
    @SerialName("language") val language: String = "",
    @SerialName("company") val company: String? = null,
    @SerialName("vehiclePlate") val vehiclePlate: String? = null,
    @SerialName("voucher") val voucher: String? = null,
    @SerialName("registrationSource") val registrationSource: String = "android_app",
    @SerialName("marketingConsent") val marketingConsent: Boolean? = null,
    @SerialName("address") val address: AddressRequestBody? = null,
)
