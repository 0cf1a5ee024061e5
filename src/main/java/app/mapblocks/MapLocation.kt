package app.mapblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent coordinates decode to 0.0, a valid position rather than an error.
 */
@Serializable
data class MapLocation(
    @SerialName("Latitude") val latitude: Double = 0.0,
    @SerialName("Longitude") val longitude: Double = 0.0,
)

/** The map position that search bodies call a GeoPoint. */
typealias GeoPoint = MapLocation

/** The JSON form of a GeoPoint: MapLocation's own. */
object MapLocationSerializer : kotlinx.serialization.KSerializer<MapLocation> by MapLocation.serializer()
