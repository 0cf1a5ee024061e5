/*
 * Serializable error body whose snake_case JSON keys map to properties; every field is optional,
 * and errors maps each key to a list of messages, becoming an empty map when absent.
 */
package app.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.HttpErrorBody")
data class HttpErrorBody(
    @SerialName("status_code") val statusCode: Int? = null,
    @SerialName("error_code") val errorCode: Int? = null,
    @SerialName("message") val apiMessage: String? = null,
    @SerialName("errors") val errors: Map<String, List<String>>? = emptyMap()
)
