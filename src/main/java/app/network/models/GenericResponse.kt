/*
 * Serializable status and message pair; both default to empty strings, so a JSON object missing
 * either field still decodes.
 */
package app.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.GenericResponse")
data class GenericResponse(
    val status: String = "",
    val message: String = ""
)
