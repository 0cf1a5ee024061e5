/*
 * Wraps one map point, either a station or a cluster, as a serializable item whose position is its
 * location and whose snippet carries the station id.
 */
package app.map

import app.mapblocks.MapCluster
import com.google.android.gms.maps.model.LatLng
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.serialization.Serializable
import serializers.LatLngSerializer

@Serializable
data class StationClusterItem(
    val id: String,
    @Serializable(LatLngSerializer::class)
    val location: LatLng,
    val sourceCluster: MapCluster?,
    val sourceStation: StationResponse?
) : b6.b_2 {

    override fun a(): String {
        // Falls back to an empty string when there is no source station or it has no provider.
        return sourceStation?.provider ?: ""
    }

    override fun getPosition(): LatLng = location

    /** The station id, which the status poll reads back from the station's marker. */
    override fun getSnippet(): String? = sourceStation?.stationId?.toString()
}
