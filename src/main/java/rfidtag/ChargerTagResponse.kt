/*
 * Serializable holder for the nullable RFID order id returned in a response.
 */
package rfidtag

import kotlinx.serialization.Serializable

@Serializable
data class ChargerTagResponse(val rfidOrderId: String?)
