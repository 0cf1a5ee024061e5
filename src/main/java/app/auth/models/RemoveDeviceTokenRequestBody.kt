/*
 * Single-field body naming the device token to remove; a missing deviceToken decodes as an empty
 * string.
 */
package app.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(
    value = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.RemoveDeviceTokenRequestBody",
)
@Serializable
data class RemoveDeviceTokenRequestBody(
    val deviceToken: String = "",
)
