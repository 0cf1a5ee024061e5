/*
 * Map block key whose four fields all have defaults, serialized by MapBlockKeySerializer.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = MapBlockKeySerializer::class)
internal data class MapBlockKey(
    val IndexLatitude: Long = 0,
    val IndexLongitude: Long = 0,
    val ZoomLevel: Double = 0.0,
    val LastHash: String = ""
) {
    companion object
}
