/*
 * Serializable service settings where every property has a default, so decoding accepts JSON
 * missing any key; paymentPlan falls back to a new Prepaid.
 */
package app.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here rather than taken from the Kotlin package.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.ServiceDescription")
data class ServiceDescription(
    val monthlyFee : Double = 0.0,
    val paymentPlan : PaymentMethod = Prepaid(),
    val brand: String = "",
    val countryCode: String = "",
    val sellerId: String = "",
    val companyName: String = "",
    val isAddressMandatory: Boolean = false,
    val language: String = "",
    val showPhoneNumber: Boolean = false
)
