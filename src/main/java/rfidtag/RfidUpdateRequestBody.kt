/*
 * Serializable request body that carries a single label string.
 */
package rfidtag

import kotlinx.serialization.Serializable

@Serializable
data class RfidUpdateRequestBody(val label: String = "")
