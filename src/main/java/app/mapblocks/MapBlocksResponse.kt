package app.mapblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//response
@Serializable
data class MapBlocksResponse(
    @SerialName("MapBlocks") val mapBlock: List<MapBlock> = emptyList(),
)
