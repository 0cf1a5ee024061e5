/*
 * Holds the station list of a stations-around response, empty by default;
 * StationAroundResponseSerializer takes its list serializer from the companion array, so both use
 * one instance.
 */
package app.stations2

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = StationAroundResponseSerializer::class)
data class StationAroundResponse(
    val stations: List<StationResponse> = emptyList(),
    ){
        companion object {
            val childSerializers: Array<KSerializer<*>> = arrayOf(
                ListSerializer(StationResponse.serializer()),
            )
        }
    }
