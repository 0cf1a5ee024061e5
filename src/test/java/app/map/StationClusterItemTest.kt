/*
 * Decodes a stations-around answer, wraps one station in a cluster item, and checks its title, its
 * cluster size and a round trip through StationClusterItemSerializer.
 */
package app.map

import app.mapblocks.MapCluster
import app.stations2.StationAroundResponse
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

// Job 6 (find stations on the map): the answer of POST /stations/around becomes cluster items.
class StationClusterItemTest {
    /**
     * Without ignoreUnknownKeys, any key in the text that the models do not declare would fail
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun stationsAroundDecodeWithTheirIdsAndClusterSizes() {
        val text = """{"Stations":[{"id":101,"latitude":60.1676,"longitude":24.9522,"provider":"Melranex",
            "evses":[{"id":1011,"connectors":[{"type":"Type 2","maxKw":22.0}]}]}]}"""
        val station = json.decodeFromString(StationAroundResponse.serializer(), text).stations.single()
        assertEquals(101, station.stationId)
        assertEquals(22.0, station.evses.single().connectors.single().maxKw, 0.0)

        // With a null cluster the item counts as one station (size 1); copying in a cluster of 7
        // items makes the size 7.
        val item = StationClusterItem("101", LatLng(station.latitude, station.longitude), null, station)
        assertEquals("Melranex", item.title)
        assertEquals(1, SingleStationClusterItem(item).size)
        val clustered = item.copy(sourceCluster = MapCluster(itemsCount = 7))
        assertEquals(7, SingleStationClusterItem(clustered).size)
        assertEquals(clustered, json.decodeFromString(StationClusterItemSerializer, json.encodeToString(StationClusterItemSerializer, clustered)))
    }
}
