package app.clustering

import app.map.StationClusterItem
import com.google.maps.android.clustering.Cluster

/** A cluster of station markers, as maps-utils' ClusterManager groups them. */
typealias MarkerCluster = Cluster<StationClusterItem>
