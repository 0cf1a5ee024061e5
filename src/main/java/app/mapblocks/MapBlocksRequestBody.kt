package app.mapblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property blockHashes gzipped JSON array of block hashes
 * @property keyRanges map key range(s) to query in the block index(es)
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.mapblocks.MapBlocksRequestBody")
class MapBlocksRequestBody(
    @SerialName("BlockHashesArrayAsJsonGzip") val blockHashes: String = "",
    @SerialName("KeyRanges") val keyRanges: List<MapBlockKeyRange> = ArrayList(),
    @SerialName("Filters") val filters: MapBlockFilter? = null,
)
