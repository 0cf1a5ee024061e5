/*
 * Holds a station's details and an EVSE id as one result value, with equality and hashing based on
 * both fields.
 */
package app.evse.flow

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto

class Success(
    val stationAsJson: StationDetailsDto,
    val evseId: String,
) : EvseResult() {

    override fun toString(): String = "Success(stationAsJson=$stationAsJson, evseId=$evseId)"

    override fun hashCode(): Int {
        var result = stationAsJson.hashCode()
        // Combines the two field hashes with the 31 multiplier, so objects that are equal under
        // equals always hash alike.
        result = 31 * result + evseId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false

        if (stationAsJson != other.stationAsJson) return false
        if (evseId != other.evseId) return false

        return true
    }
}
