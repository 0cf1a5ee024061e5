/*
 * Until cancelled, each dcOnlyFlag value refreshes the station list and is set on both search
 * overlays.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragment.publicFragmentOnCreateViewLayoutFeature3() {
    viewModel.dcOnlyFlag.collect {
        stationListAdapter.requestUpdate()
        searchOverlay.dcOnlyFlag.set(it)
        searchOverlayButtons.dcOnlyFlag.set(it)
    }
}
