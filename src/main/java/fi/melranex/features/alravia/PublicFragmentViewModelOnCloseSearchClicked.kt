package fi.melranex.features.alravia

import events.StoreReset

suspend fun PublicFragmentViewModel.onCloseSearchClicked() {
    this.clusterer.visibleBounds = null
    this.clusterer.lastZoom = null

    searchClosed.value = StoreReset
    // Passes updateLastBounds = false so closing search keeps the last bounds.
    loadAndShowStationsAround(false)
}
