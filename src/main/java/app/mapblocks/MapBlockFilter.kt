/*
 * Holds the optional charger filter criteria for a map blocks request. Each field is serialized
 * under the capitalized key given by its SerialName.
 */
package app.mapblocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a filter with no arguments has no criteria set.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.mapblocks.MapBlocksRequestBody.MapBlockFilter")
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
