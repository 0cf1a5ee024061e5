/*
 * Rebuilds the list of visible map items from the blocks cached for the current zoom. It reads the
 * cache entries whose key starts with cacheKey and keeps the blocks that belong to the current key
 * range. It turns their clusters and stations into items and drops any item outside the viewport
 * grown by a margin. The result replaces logic.items.
 */
package fi.melranex.features.alravia.clustor

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import app.map.MapViewport
import app.map.StationClusterItem
import app.mapblocks.MapBlock
import app.mapblocks.MapBlockKeyRange
import model.BoundingBox

// Rebuilds the visible items from the cached blocks of the current zoom level
suspend fun updateMapRefreshMap(
    viewport: MapViewport,
    logic: PublicFragmentUpdateMapLogic,
    cacheKey: String,
) {
    // This is the same zoom calculation as in updateMap, so it picks the same cache level that
    // updateMapBlocks filled.
    val zoom = logic.calculateZoom(viewport)
    val level = logic.mapBlockRange(viewport.northeast, viewport.southwest, zoom, true)

    // Only the data of the current zoom level is shown
    val cache = logic.filterStates[level.zoomLevel]
    // If this level has no cache yet, cached is null and the result is an empty list.
    val cached = cache?.snapshot()?.filterKeys { it.startsWith(cacheKey) }?.values?.toList()

    val bounds = viewport.bounds

    val minlat =
        minOf(
            bounds.southwest.latitude,
            bounds.northeast.latitude,
        )
    val maxlat =
        maxOf(
            bounds.southwest.latitude,
            bounds.northeast.latitude,
        )
    val minlng =
        minOf(
            bounds.southwest.longitude,
            bounds.northeast.longitude,
        )
    val maxlng =
        maxOf(
            bounds.southwest.longitude,
            bounds.northeast.longitude,
        )

    val marginFactor = 1.25
    // Each side is pushed out by 1.25 times the span: latitudes 60..61 become 58.75..62.25, so
    // items just off screen are already placed when panning.
    val minlat1 = minlat - abs(maxlat - minlat) * marginFactor
    val minlon1 = minlng - abs(maxlng - minlng) * marginFactor

    val maxlat1 = maxlat + abs(maxlat - minlat) * marginFactor
    val maxlon1 = maxlng + abs(maxlng - minlng) * marginFactor

    val iBounds = BoundingBox(minlat1, maxlat1, minlon1, maxlon1)

    // Mixed list of cluster items and block stations inside the enlarged bounds
    val blocks = cached?.asSequence()?.mapNotNull { it.block }?.filter { it.matchesLevel(level) }?.toList()
    val clusterItems =
        blocks
            ?.flatMap { block ->
                block.clusters.map { cluster ->
                    StationClusterItem(
                        "${cluster.centroid?.latitude}-${cluster.centroid?.longitude}-${cluster.itemsCount}",
                        LatLng(
                            cluster.centroid?.latitude ?: 0.0,
                            cluster.centroid?.longitude ?: 0.0,
                        ),
                        cluster,
                        null,
                    )
                }
            } ?: emptyList()

    val stationClusterItems =
        blocks
            ?.flatMap { block ->
                block.stations.map { station ->
                    StationClusterItem(
                        station.stationId.toString(),
                        LatLng(station.latitude, station.longitude),
                        null,
                        station,
                    )
                }
            } ?: emptyList()

    // Going through a set removes items that are equal by StationClusterItem's equals, such as
    // those from overlapping blocks.
    val tmpStationClusters = (clusterItems + stationClusterItems).toMutableSet()

    val result =
        tmpStationClusters.filter { station ->
            station.location.latitude <= iBounds.maxLat &&
                station.location.latitude >= iBounds.minLat &&
                station.location.longitude <= iBounds.maxLng &&
                station.location.longitude >= iBounds.minLng
        }

    // The whole list is replaced, so items from earlier viewports or filters are removed.
    logic.items.value = result
}

// A block belongs to the level when its key has the level's zoom and lies inside its index range.
private fun MapBlock.matchesLevel(level: MapBlockKeyRange): Boolean =
    blockKey?.let {
        // Both index ranges are inclusive, and a block with no key never matches.
        it.zoomLevel == level.zoomLevel &&
            it.indexLatitude in level.indexLatMin..level.indexLatMax &&
            it.indexLongitude in level.indexLngMin..level.indexLngMax
    } == true
