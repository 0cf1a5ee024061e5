/*
 * Checks the key that BlockCache builds from a prefix: with a block, the prefix, zoom and the
 * block's own indices; without one, the prefix, zoom and the range's bounds.
 */
package app.map

import app.mapblocks.MapBlock
import app.mapblocks.MapBlockKey
import app.mapblocks.MapBlockKeyRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

// Job 6: map blocks are cached per block index; an empty answer is cached per requested range.
class BlockCacheTest {
    @Test
    fun blocksAreKeyedByIndexAndEmptyRangesByTheWholeRange() {
        val range = MapBlockKeyRange(indexLatMin = 4, indexLatMax = 6, indexLngMin = 7, indexLngMax = 9, zoomLevel = 12.0)
        val wider = MapBlockKeyRange(indexLatMin = 4, indexLatMax = 8, indexLngMin = 7, indexLngMax = 9, zoomLevel = 12.0)
        val block = MapBlock(blockKey = MapBlockKey(indexLatitude = 5, indexLongitude = 8, zoomLevel = 12.0))

        // Prefix p, zoom 12.0, latitude index 5 and longitude index 8; the range plays no part, as
        // the wider range on the next line shows.
        assertEquals("p-12.0-5-8", BlockCache(range, block).buildCacheKey("p"))
        assertEquals("p-12.0-5-8", BlockCache(wider, block).buildCacheKey("p"))
        // The order is latitude min 4, longitude min 7, latitude max 6, longitude max 9.
        assertEquals("p-12.0-4-7-6-9", BlockCache(range, null).buildCacheKey("p"))
        assertNotEquals(BlockCache(range, null).buildCacheKey("p"), BlockCache(wider, null).buildCacheKey("p"))
    }
}
