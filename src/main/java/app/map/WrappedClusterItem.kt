package app.map

import com.google.maps.android.clustering.Cluster

/** One station item as a cluster of its own: MapBlockCache's snapshot draws each item where it stands. */
data class WrappedClusterItem(val item: StationClusterItem) : Cluster<StationClusterItem> {
    override fun getPosition() = item.position

    override fun getItems(): Collection<StationClusterItem> = listOf(item)

    override fun getSize() = 1
}
