/*
 * Serializable pair of nullable coordinates, lat and lng, each null when absent from input.
 */
package app.charger.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger.Location.Coordinates")
data class Coordinates(
    val lat: Double? = null,
    val lng: Double? = null,
)
