package fi.melranex.features.alravia

import app.map.StationClusterItem

class ClusterItemsObserver(private val fragment: PublicFragment) : suspend (List<StationClusterItem>) -> Unit {
    override suspend fun invoke(items: List<StationClusterItem>) {
        val clusterManager = fragment.clusterHelper.clusterManager
        // If no cluster manager exists yet, the new items are dropped rather than kept for later.
        if (clusterManager != null) {
            // Replace all items on the map with the new list and recluster
            clusterManager.clearItems()
            clusterManager.addItems(items)
            clusterManager.cluster()
        }
    }
}
