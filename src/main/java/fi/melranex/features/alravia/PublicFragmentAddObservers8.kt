/*
 * Pushes the received cluster station list into the view model's stationsFlow.
 */
package fi.melranex.features.alravia

import app.map.StationClusterItem

internal suspend fun PublicFragment.publicFragmentAddObservers8(stations: List<StationClusterItem>) {
    viewModel.stationsFlow.value = stations
}
