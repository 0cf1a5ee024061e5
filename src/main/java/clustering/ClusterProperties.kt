package clustering

/** The clustering's zoom scale: the deepest zoom level that the map blocks are counted from. */
object ClusterProperties {
    const val zoomLevel = 22.0
}
