/*
 * Serializable station record where absent ids default to -1 and limits default to zero. Note that
 * security_token is read into identity and max_channel_power into connector, so property names
 * differ from keys.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Station(

    @SerialName("station_id")
    val stationId: Int = -1,

    @SerialName("seller_id")
    val sellerId: Int = -1,

    @SerialName("name")
    val name: String? = null,

    @SerialName("security_token")
    val identity: String? = null,

    @SerialName("status")
    val status: String? = null,

    @SerialName("home_station")
    val homeStation: Boolean? = null,

    val location: StationLocation? = null,

    @SerialName("current_power_limit")
    val currentPowerLimit: Int = 0,

    @SerialName("max_current")
    val maxPower: Double? = 0.0,

    @SerialName("max_channel_power")
    val connector: Int = 0
)
