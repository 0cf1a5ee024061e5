/*
 * Refreshes the selected cluster's map without forcing; does nothing if none is selected.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.refreshClusterOnEvent() {
    val cluster = selectedCluster ?: return
    clusterer.updateMap(cluster, forceRefresh = false)
}
