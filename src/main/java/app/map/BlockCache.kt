/*
 * Pairs a requested block key range with the block that answered it, if there is one, and builds
 * string cache keys from whichever is present.
 */
package app.map

import app.mapblocks.MapBlock
import app.mapblocks.MapBlockKeyRange

class BlockCache(
    val requestRange: MapBlockKeyRange,
    val block: MapBlock?
) {

    /**
     * A block wins: prefix tiles, zoom 12 and indices 5 and 7 give tiles-12-5-7, and a null block
     * key prints null parts; without a block, all five range values are appended.
     */
    fun buildCacheKey(cacheKeyPrefix: String): String {
        return if (block != null) {
            block.blockKey.let { key ->
                "$cacheKeyPrefix-${key?.zoomLevel}-${key?.indexLatitude}-${key?.indexLongitude}"
            }
        } else {
            requestRange.let { range ->
                "$cacheKeyPrefix-${range.zoomLevel}-${range.indexLatMin}-${range.indexLngMin}-${range.indexLatMax}-${range.indexLngMax}"
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockCache) return false
        if (block != other.block) return false
        if (requestRange != other.requestRange) return false
        return true
    }

    /**
     * Uses the same two fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        val result = (block?.hashCode() ?: 0) * 31
        return requestRange.hashCode() + result
    }

    override fun toString(): String {
        return "BlockCache(block=$block, requestRange=$requestRange)"
    }
}
