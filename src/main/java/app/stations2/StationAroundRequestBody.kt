/*
 * Request body asking for stations around a map block; @EncodeDefault makes every property,
 * including the 110000.0 metre range and the target of 30, be written even when it equals its
 * default.
 */
package app.stations2

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class StationAroundRequestBody @OptIn(ExperimentalSerializationApi::class) constructor(
    @EncodeDefault val filters: MapBlockFilter? = null,
    @EncodeDefault val mapBlockKey: MapBlockKey? = null,
    @EncodeDefault val rangeLimitInMeters: Double = 110000.0,
    @EncodeDefault val targetN: Int = 30,
) {
    constructor(filters: MapBlockFilter?, mapBlockKey: MapBlockKey?) : this(filters, mapBlockKey, 110000.0, 30)
}
