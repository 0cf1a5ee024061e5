/*
 * Until cancelled, each highPowerFlag value refreshes the station list and sets superchargerFlag
 * on both search overlays.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragment.publicFragmentOnCreateViewLayoutFeature4() {
    viewModel.highPowerFlag.collect {
        stationListAdapter.requestUpdate()
        searchOverlay.superchargerFlag.set(it)
        searchOverlayButtons.superchargerFlag.set(it)
    }
}
