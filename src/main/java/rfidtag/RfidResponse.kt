/*
 * Serializable RFID record with an identifier, a label and an optional type.
 */
package rfidtag

import kotlinx.serialization.Serializable

@Serializable
data class RfidResponse(val rfid: String = "", val label: String = "", val type:String? =null)
