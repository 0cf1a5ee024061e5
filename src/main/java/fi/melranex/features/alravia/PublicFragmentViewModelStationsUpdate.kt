/*
 * Replaces the clusterer's items with the given list; nothing is merged.
 */
package fi.melranex.features.alravia

import app.map.StationClusterItem

internal fun PublicFragmentViewModel.updateStations(stations: List<StationClusterItem>) {
    clusterer.items.value = stations
}
