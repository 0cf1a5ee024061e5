package b6

// com.google.maps.android.clustering under the short names that the app's files use.

typealias a_2<T> = com.google.maps.android.clustering.Cluster<T>
typealias d_2<T> = com.google.maps.android.clustering.ClusterManager<T>
