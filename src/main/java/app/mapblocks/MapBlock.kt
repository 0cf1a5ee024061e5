/*
 * Holds one block of map data read from JSON: an optional key, its clusters and its stations.
 */
package app.mapblocks

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields absent from the JSON decode to null or to empty lists.
 */
@Serializable
data class MapBlock(
    @SerialName("BlockKey") val blockKey: MapBlockKey? = null,
    @SerialName("Clusters") val clusters: List<MapCluster> = emptyList<MapCluster>(),
    @SerialName("Stations") val stations: List<StationResponse> = emptyList(),
)
