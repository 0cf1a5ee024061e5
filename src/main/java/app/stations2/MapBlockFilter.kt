/*
 * A serializable filter for station-around requests. Each field maps to a capitalized JSON key
 * through SerialName. Every field is nullable and defaults to null, so MapBlockFilter() is a
 * filter with nothing set.
 */
package app.stations2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name nests under the request body's serial name that
 * StationAroundRequestBodySerializer uses.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationAroundRequestBody.MapBlockFilter")
data class MapBlockFilter(
    @SerialName("EvseConnectorTypes")
    val evseConnectorTypes: List<String>? = null,
    @SerialName("EvseProviders")
    val evseProviders: ArrayList<String>? = null,
    @SerialName("EvseConnectorMaxKwMin")
    val evseConnectorMaxKwMin: Double? = null,
    @SerialName("EvseConnectorMaxKwMax")
    val evseConnectorMaxKwMax: Double? = null,
    @SerialName("EvseConnectorCurrentTypes")
    val evseConnectorCurrentTypes: ArrayList<String>? = null,
    @SerialName("EvseFreeForAll")
    val evseFreeForAll: Boolean? = null,
    @SerialName("EvsePrivateChargingOnly")
    val evsePrivateChargingOnly: Boolean? = null,
)
