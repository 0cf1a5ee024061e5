/*
 * One named price with its amount in cents and currency.
 */
package app.charger.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to the defaults, but explicit JSON nulls stay null.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger.Price")
data class Price(
    val name: String? = "",
    val priceCents: Int? = 0,
    val currency: String? = ""
)
