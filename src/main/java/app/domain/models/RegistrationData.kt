package app.domain.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty instance can be built and kotlinx decoding accepts
 * JSON missing any key; mobile and country alone are nullable.
 */
@Serializable
data class RegistrationData(
    val sellerId: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val countryOfResidence: String = "",
    val password: String = "",
    val street: String = "",
    val postal: String = "",
    val city: String = "",
    val sendChargingTag: Boolean = false,
    val voucher: String = "",
    val voucherAmount: Double = 0.0,
    val marketingConsent: Boolean = false,
    val brand:String = "",
    val isPaymentCardAdded: Boolean = false,
    val registrationToken: String = "",
    val language: String = "",
    val billingType: Int = 0,
    val isAddressMandatory: Boolean = false,
    val termsAccepted: Boolean = false,
    val showPhoneNumber: Boolean = false,
    val mobile: String? = null,
    /** The region of the phone number, as the country code selector sets it. */
    val country: String? = null
) {
    /** A copy with [mobile] replaced, in the form the phone formatter writes it. */
    fun withMobile(mobile: String?) = copy(mobile = mobile)
}
