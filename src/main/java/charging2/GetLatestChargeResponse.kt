package charging2

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON lacking a key still decodes, and an absent id becomes 0. The
 * no-argument constructor sets id to -1 instead, which tells a locally built empty instance apart
 * from a decoded one. melranexImpactEnabled defaults to false, not null.
 */
@Serializable
data class GetLatestChargeResponse(
    val id: Int = 0,
    val stationId: Int = 0,
    val evseId: Int = 0,
    val connectorId: Int = 0,
    val durationSeconds: Int = 0,
    val wattHour: Double = 0.0,
    val freeMinutes: Int? = null,
    val priceCents: Double = 0.0,
    val currency: String? = null,
    val inProgress: Boolean = false,
    val stopTime: String? = null,
    val startTime: String? = null,
    val stationName: String? = null,
    val city: String? = null,
    val balance: Double? = null,
    val pricingDetails: ArrayList<PricingDetails>? = null,
    val station: StationResponse? = null,
    val charged: Double? = null,
    val discharged: Double? = null,
    val netCharged: Double? = null,
    val remainingTime: Int? = null,
    val stateOfCharge: Int? = null,
    val notes: ArrayList<Note>? = null,
    val v2gHourlyEntries: ArrayList<V2GHourlyEntry>? = null,
    val v2gHistoryEntries: ArrayList<V2GHourlyEntry>? = null,
    val isV2GCharge: Boolean? = null,
    val v2gSetting: V2GSetting? = null,
    val eichrechtType: String? = null,
    val eichrechtLink: String? = null,
    val billingMinutes: Int? = null,
    val provider: String? = null,
    val cdrReceivedAt: String? = null,
    val melranexImpactEnabled: Boolean? = false
) {
    // All defaults, but with id set to -1 (deserialization falls back to 0)
    constructor() : this(id = -1)
}
