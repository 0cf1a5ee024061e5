/*
 * Serializable record of a charging country choice; the country code defaults to "fi".
 */
package app.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ChargeCountry(
    val countryCode: String = "fi",
    val sellerId: String = "",
    val isSelected: Boolean = false,
    val brand: String = ""
)
