/*
 * Shows station details through the view model only when the holder is a non-null StationHolder.
 */
package fi.melranex.features.alravia

import app.map.StationHolder

internal suspend fun PublicFragment.publicFragmentAddObservers9(holder: StationHolder?) {
    if (holder is StationHolder) {
        viewModel.showStationDetails(holder.station)
    }
}
