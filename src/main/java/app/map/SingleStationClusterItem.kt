/*
 * Presents a single station as a marker cluster whose only item is that station.
 */
package app.map

import app.clustering.MarkerCluster
import com.google.android.gms.maps.model.LatLng

class SingleStationClusterItem(source: StationClusterItem) : MarkerCluster{
    val station = source
    override fun getItems() = listOf(station)

    /**
     * Reports the source cluster's itemsCount when there is one, or 1 otherwise. Equality and
     * hashing use only the station id.
     */
    override fun getSize(): Int = station.sourceCluster?.itemsCount?.toInt() ?:1

    override fun getPosition(): LatLng = station.location
    override fun equals(other: Any?): Boolean {
        return if(other is SingleStationClusterItem) station.id == other.station.id else super.equals(other)
    }

    override fun hashCode(): Int {
        return station.id.hashCode()
    }

}
