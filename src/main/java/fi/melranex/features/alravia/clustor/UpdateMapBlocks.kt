/*
 * Fetches the blocks for the current zoom and its neighbour levels, then stores them in one LRU
 * cache per zoom. Each level range goes to getBlockKeys in a single request. The answers are
 * grouped by zoom and put under keys built from cacheKey. The map is redrawn from the cache only
 * if no newer request has started in the meantime.
 */
package fi.melranex.features.alravia.clustor

import android.util.LruCache
import com.google.android.gms.maps.model.LatLng
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.map.BlockCache
import app.map.MapViewport
import app.mapblocks.MapBlockFilter

internal suspend fun updateMapBlocks(
    clippedZoom: Double,
    requestId: Long,
    northeast: LatLng,
    southwest: LatLng,
    viewport: MapViewport,
    logic: PublicFragmentUpdateMapLogic,
    filters: MapBlockFilter,
    cacheKey: String,
) {
    // Collect the current zoom level, up to four levels below it
    // and the levels above it up to the maximum zoom.

    val maxZoomDiffLower: Int = 4

    // Example for clippedZoom 20. The loop adds 19 and 21, then 18 and 22, then 17, then 16. At
    // i=5, 15 is below 16 and 25 is above 22, so it stops with [20,19,21,18,22,17,16].
    val mapkeyZooms = mutableListOf<Double>(clippedZoom)

    val maxZoom = 22
    var i = 1
    while (true) {
        val upper = clippedZoom + i
        var addedZoom = false
        // This holds exactly while i <= maxZoomDiffLower, so at most four lower levels are added.
        if (clippedZoom - i >= (clippedZoom - maxZoomDiffLower)) {
            addedZoom = true
            mapkeyZooms.add((clippedZoom - i))
        }

        if (upper <= maxZoom) {
            mapkeyZooms.add(upper)
        } else if (!addedZoom) {
            break
        }
        i++
    }

    val levels =
        mapkeyZooms.map {
            // Only the range at clippedZoom is marked for display.
            logic.mapBlockRange(northeast, southwest, it, it == clippedZoom)
        }

    val currentLevel = levels.firstOrNull { it.isForDisplay }
    val blocks =
        withContext(Dispatchers.Default) {
            getBlockKeys(
                logic,
                filters,
                cacheKey,
                levels,
            )
        }.mapBlock
    // Blocks with no key are grouped under null and match no level.
    val blocksByZoom = blocks.groupBy { it.blockKey?.zoomLevel }

    // Add the blocks to lrucache
    for (level in levels) {
        val lru =
            logic.filterStates.getOrPut(level.zoomLevel) {
                val size =
                    when {
                        level.zoomLevel >= 16 -> {
                            // From zoom 16 up, the cache size halves with each level: 16 gives
                            // 2^8=256, 18 gives 64 and 22 gives 4 entries.
                            val resolution = maxZoom - level.zoomLevel
                            val val1 = 2.0.pow(resolution + 2.0)
                            val1.toInt()
                        }

                        level.zoomLevel >= 8 -> {
                            256
                        }

                        level.zoomLevel >= 4 -> {
                            512
                        }

                        level.zoomLevel >= 2 -> {
                            1024
                        }

                        else -> {
                            2048
                        }
                    }
                // With the default sizeOf, LruCache counts entries, not bytes.
                LruCache(size)
            }
        // A level with no returned blocks still gets one entry with a null block, so the cache
        // records that it was asked for.
        val list = blocksByZoom[level.zoomLevel] ?: listOf(null)
        for (b in list) {
            val cache = BlockCache(level, b)
            // A missing block only fills an empty slot and never replaces a cached one
            if (b != null || lru[cache.buildCacheKey(cacheKey)] == null) {
                lru.put(cache.buildCacheKey(cacheKey), cache)
            }
        }
    }

    // If we are still in the fitting zoom and the request id matches, update the flat map
    if (currentLevel != null) {
        // A newer updateMap call has started, so drawing these results would show stale data.
        if (requestId != logic.requestId) {
            return
        }

        withContext(Dispatchers.Default) {
            updateMapRefreshMap(
                viewport,
                logic,
                cacheKey,
            )
        }
    }
    return
}
