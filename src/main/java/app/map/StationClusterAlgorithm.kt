package app.map

import com.google.maps.android.clustering.algo.AbstractAlgorithm

/**
 * The map's blocks come clustered by the backend, so each item is a cluster of its own
 * ([SingleStationClusterItem], whose size is the backend cluster's count), as StationClusterRenderer draws it.
 */
class StationClusterAlgorithm : AbstractAlgorithm<StationClusterItem>() {
    private val items = LinkedHashSet<StationClusterItem>()

    private var maxDistance = 0

    override fun addItem(item: StationClusterItem) = items.add(item)

    override fun addItems(items: Collection<StationClusterItem>) = this.items.addAll(items)

    override fun clearItems() = items.clear()

    override fun removeItem(item: StationClusterItem) = items.remove(item)

    override fun updateItem(item: StationClusterItem) = items.remove(item) && items.add(item)

    override fun removeItems(items: Collection<StationClusterItem>) = this.items.removeAll(items.toSet())

    override fun getClusters(zoom: Float) = items.mapTo(LinkedHashSet(), ::SingleStationClusterItem)

    override fun getItems(): Collection<StationClusterItem> = items.toList()

    override fun setMaxDistanceBetweenClusteredItems(maxDistance: Int) {
        this.maxDistance = maxDistance
    }

    override fun getMaxDistanceBetweenClusteredItems() = maxDistance
}
