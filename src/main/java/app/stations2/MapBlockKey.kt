/*
 * Identifies a map block by latitude and longitude indices, zoom level and last hash; a call with
 * only the two indices gets zoom 3.0.
 */
package app.stations2

import kotlinx.serialization.Serializable

@Serializable(with = MapBlockKeySerializer::class)
data class MapBlockKey(
    val indexLatitude: Long = 0L,
    val indexLongitude: Long = 0L,
    val zoomLevel: Double = 0.0,
    val lastHash: String = ""
) {
    constructor(indexLatitude: Long, indexLongitude: Long) : this(indexLatitude, indexLongitude, 3.0, "")
}
