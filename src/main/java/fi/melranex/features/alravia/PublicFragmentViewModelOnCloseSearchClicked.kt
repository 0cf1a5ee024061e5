/*
 * Closes search by clearing the clusterer's visible bounds and last zoom, resetting the connection
 * state to NoConnection, hiding search, then reloading stations without forcing.
 */
package fi.melranex.features.alravia

import stationmap.NoConnection

suspend fun PublicFragmentViewModel.onCloseSearchClicked() {
    this.clusterer.visibleBounds = null
    this.clusterer.lastZoom = null

    connectionState.value = NoConnection
    searchVisible.value = false
    loadAndShowStationsAround(false)
}
