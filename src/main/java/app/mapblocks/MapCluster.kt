/*
 * Decodes one map cluster from PascalCase JSON fields.
 */
package app.mapblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A cluster whose JSON lacks ItemsCount or RadiusCredit decodes with 1 and 1.0, not zero.
 */
@Serializable
data class MapCluster(
    @SerialName("Centroid")
    val centroid: MapLocation? = null,
    @SerialName("ItemsCount") val itemsCount: Long = 1,
    @SerialName("RadiusCredit") val radiusCredit: Double = 1.0,
    @SerialName("ZoomToBreak") val zoomToBreak: Double = 0.0,
)
