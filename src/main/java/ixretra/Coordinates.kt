/*
 * Serializable latitude and longitude pair; each value is nullable and defaults to null when
 * absent.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger.Location.Coordinates")
data class Coordinates(
    val lat: Double? = null,
    val lng: Double? = null
)
