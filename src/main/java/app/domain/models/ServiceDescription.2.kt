/*
 * Serializable settings for a service offer: fee, payment plan, seller, language and display
 * flags, all defaulted so any field may be absent.
 */
package app.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ServiceDescription(
    val monthlyFee: Double = 0.0,
    val paymentPlan: PaymentMethod = PaymentMethod.Prepaid(),
    val brand: String = "",
    val countryCode: String = "",
    val sellerId: String = "",
    val companyName: String = "",
    val isAddressMandatory: Boolean = false,
    val language: String = "",
    val showPhoneNumber: Boolean = false
)
