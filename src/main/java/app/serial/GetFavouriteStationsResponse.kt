/*
 * Serializable response that holds favourite stations under a required data field, which has no
 * default, so decoding fails if it is absent.
 */
package app.serial

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.GetFavouriteStationsResponse")
data class GetFavouriteStationsResponse(
    val data: ArrayList<StationDetailsDto>,
)
