/*
 * Decodes a response whose Entries object becomes a string-to-string map, which stays empty when
 * Entries is absent.
 */
package app.resourcestring

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.resourcestring.ResourceStringResponse")
data class ResourceStringResponse(
    @SerialName("Entries")
    val entries: Map<String, String> = emptyMap()
)
