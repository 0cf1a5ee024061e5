/*
 * A mutable, optional latitude and longitude pair nested inside a home charger location update;
 * toString prints it as Coordinates.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.HomeChargerUpdateRequestBody.Location.Coordinates")
data class UpdateCoordinates(
    var lat: Double? = null,
    var lng: Double? = null
) {
    override fun toString(): String = "Coordinates(lat=$lat, lng=$lng)"
}
