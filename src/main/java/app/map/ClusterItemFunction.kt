package app.map

import app.clustering.MarkerCluster

// One function class serving three mappings, chosen by index.
class ClusterItemFunction(val index: Int) : Function1<Any?, Any?> {
    /**
     * 0 gives the block, which may be null. 1 tests for a single-item cluster. Other indices cast
     * the first item to StationClusterItem. Wrong input types throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> (p1 as BlockCache).block

        1 -> {
            val a1 = p1 as MarkerCluster
            a1.getSize() == 1
        }

        else -> {
            val a1 = p1 as MarkerCluster
            val collection: Collection<*> = a1.getItems()
            (collection as Iterable<*>).first() as StationClusterItem
        }
    }
}
