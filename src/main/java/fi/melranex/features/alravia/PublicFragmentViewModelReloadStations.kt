/*
 * Refreshes the selected cluster, then reloads stations; returns early without one.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.reloadSelectedCluster() {
    val cluster = selectedCluster ?: return
    clusterer.updateMap(cluster, true)
    loadAndShowStationsAround(true)
}
