/*
 * Serializable record of the map's follow mode and camera position; position and zoom default to
 * null.
 */
package app.map

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.features.alravia.clustor.MapState")
data class MapState(
    val isFollowingUserLocation: Boolean,
    val positionLat: Double? = null,
    val positionLng: Double? = null,
    val zoomLevel: Float? = null
)
