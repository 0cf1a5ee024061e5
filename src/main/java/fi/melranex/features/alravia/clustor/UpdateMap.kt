/*
 * Updates the map for a new viewport in two steps. First it rebuilds the shown items from whatever
 * is cached, right away. It then fetches blocks only when the update is forced, the filters
 * changed, or the view moved out of the last bounds or changed zoom. A filter change bumps
 * lastRequestTime, which is the first part of cacheKey, so blocks cached under the old filters no
 * longer match.
 */
package fi.melranex.features.alravia.clustor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.map.MapViewport

suspend fun updateMap(
    logic: PublicFragmentUpdateMapLogic,
    viewport: MapViewport,
    forceUpdate: Boolean,
) {
    val filters = logic.mapBlocksFiltersGet()

    val json = logic.settingsRepository.encode(filters)
    val filterUpdate =
        if (logic.query != json) {
            logic.query = json
            // For example "3-true" becomes "4-true", and new blocks are stored under the new
            // prefix.
            logic.lastRequestTime++
            true
        } else {
            false
        }

    val user = logic.authRepository.isLoggedIn().first()

    val cacheKey = "${logic.lastRequestTime}-$user"

    val lastZoom = logic.lastZoom
    val lastBounds = logic.visibleBounds
    val visibleBounds = viewport.bounds
    val zoom = viewport.zoom

    // Runs before the fetch check, so cached data is shown even when no request follows.
    withContext(Dispatchers.Default) {
        updateMapRefreshMap(
            viewport,
            logic,
            cacheKey,
        )
    }

    // No fetch is needed when the target is still inside the last bounds at the same zoom and the
    // filters did not change.
    if (!forceUpdate && !filterUpdate && lastBounds != null && lastBounds.contains(viewport.target) && lastZoom != null && zoom == lastZoom) {
        return
    }

    logic.lastZoom = zoom
    logic.visibleBounds = visibleBounds
    val northeast = viewport.northeast
    val southwest = viewport.southwest
    val clippedZoom = logic.calculateZoom(viewport)
    // updateMapBlocks compares this id with logic.requestId, so a newer call makes the results of
    // this one stale.
    val requestId = ++logic.requestId

    try {
        logic.isLoading.value = true
        coroutineScope {
            updateMapBlocks(
                clippedZoom,
                requestId,
                northeast,
                southwest,
                viewport,
                logic,
                filters,
                cacheKey,
            )
        }
    } finally {
        // Reset in finally, so the flag also clears when the fetch throws or is cancelled.
        logic.isLoading.value = false
    }
}
