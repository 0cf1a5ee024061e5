/*
 * An immutable, optional latitude and longitude pair for a station location, serialized by the
 * plugin; toString prints it under the name Coordinates.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerStatsResponse.ChargeHistory.Station.Location.Coordinates")
data class StationCoordinates(
    val lat: Double? = null,
    val lng: Double? = null
) {
    override fun toString(): String = "Coordinates(lat=$lat, lng=$lng)"
}
