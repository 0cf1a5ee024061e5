package app.mapblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property indexLatMin minimum latitude of the query
 * @property indexLatMax maximum latitude of the query
 * @property indexLngMin minimum longitude of the query
 * @property indexLngMax maximum longitude of the query
 * @property zoomLevel zoom level of the map
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.mapblocks.MapBlocksRequestBody.MapBlockKeyRange")
class MapBlockKeyRange(
    @SerialName("IndexLatMin") val indexLatMin: Long = 0,
    @SerialName("IndexLatMax") val indexLatMax: Long = 0,
    @SerialName("IndexLngMin") val indexLngMin: Long = 0,
    @SerialName("IndexLngMax") val indexLngMax: Long = 0,
    @SerialName("ZoomLevel") val zoomLevel: Double = 0.0,
    @SerialName("IsForDisplay") val isForDisplay: Boolean = false,
)
