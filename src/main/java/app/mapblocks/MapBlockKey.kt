/*
 * Identifies a map block by latitude and longitude indices, zoom level and a hash string.
 */
package app.mapblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapBlockKey(
    @SerialName("IndexLatitude") val indexLatitude: Long = 0,
    @SerialName("IndexLongitude") val indexLongitude: Long = 0,
    @SerialName("ZoomLevel") val zoomLevel: Double = 0.0,
    @SerialName("LastHash") val lastHash: String = "",
)
