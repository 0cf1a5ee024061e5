/*
 * Clears filter states when no filters are active, then force-refreshes the selected cluster, if
 * any.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.refreshClusterForFilter(filtersActive: Boolean) {
    if (!filtersActive) {
        clusterer.filterStates.clear()
    }
    val cluster = selectedCluster ?: return
    clusterer.updateMap(cluster, forceRefresh = true)
}
