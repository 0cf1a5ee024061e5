/*
 * Nullable name, cents amount and currency, defaulting to empty or zero.
 */
package ixretra

import kotlinx.serialization.Serializable

@Serializable(with = PriceSerializer::class)
data class Price(
    val name: String? = "",
    val priceCents: Int? = 0,
    val currency: String? = ""
)
