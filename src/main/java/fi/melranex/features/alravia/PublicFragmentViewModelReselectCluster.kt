/*
 * Redraws the selected cluster on the map; returns without effect when none is selected.
 */
package fi.melranex.features.alravia

suspend fun PublicFragmentViewModel.reselectCluster() {
    val cluster = selectedCluster ?: return
    clusterer.updateMap(cluster, false)
}
