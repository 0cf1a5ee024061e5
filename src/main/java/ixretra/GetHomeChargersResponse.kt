/*
 * Wraps the home-charger list; data stays null when the key is absent.
 */
package ixretra

import kotlinx.serialization.Serializable

@Serializable
data class GetHomeChargersResponse(
    val data: ArrayList<Charger>? = null
)
