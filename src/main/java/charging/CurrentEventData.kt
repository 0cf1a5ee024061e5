/*
 * Serializable record of a charging event at one station connector, holding station details and a
 * provider name that is resolved once when the object is built.
 */
package charging

import fi.melranex.data.model.charging.EventTypes
import kotlinx.serialization.Serializable

@Serializable
data class CurrentEventData(
    var id: Int? = null,
    val stationId: Int = 0,
    val longEvseId: String? = null,
    val evseId: Int = 0,
    val connectorId: Int = 0,
    var eventType: EventTypes? = null,
    val isPublicChargerFree: Boolean,
    val invalidProvider: String? = null,
    val stationName: String?,
    val stationAddress: String?,
    val stationCity: String?,
    var privateStationName: String? = null
) {
    /**
     * Computed once at construction: a non-blank invalidProvider is used as the provider, while
     * null, "" or "  " all fall back to the fixed default name.
     */
    val provider: String =
        if (!invalidProvider.isNullOrBlank()) {
            invalidProvider
        } else {
            "Melranex"
        }
}
