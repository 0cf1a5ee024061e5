/*
 * Serializable request body for adding a favourite station; a missing id decodes as 0 and a
 * missing provider as null.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.AddFavouriteStationRequestBody")
data class AddFavouriteStationRequestBody(val id: Int = 0, val provider: String? = null)
