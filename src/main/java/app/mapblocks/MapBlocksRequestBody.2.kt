/*
 * Carries block hashes, key ranges and optional filters, serialized under the Kotlin property
 * names.
 */
package app.mapblocks

import kotlinx.serialization.Serializable

@Serializable
data class MapBlocksRequestBody(
    val blockHashes: String = "",
    val keyRanges: List<MapBlockKeyRange> = mutableListOf(),
    val filters: MapBlockFilter? = null,
)
