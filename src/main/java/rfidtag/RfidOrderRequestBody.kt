/*
 * Serializable request body whose source field defaults to "in_app" when not given.
 */
package rfidtag

import kotlinx.serialization.Serializable

@Serializable
data class RfidOrderRequestBody(val source: String = "in_app")
