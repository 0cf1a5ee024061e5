/*
 * Serializable request body that carries one evseId, which has no default and must be present.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationEvsesRequestBody")
data class StationEvsesRequestBody(
    val evseId: String,
)
