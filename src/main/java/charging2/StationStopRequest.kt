package charging2

import kotlinx.serialization.Serializable

/** Body of POST /station/stop: the EVSE whose charge stops, its provider, and the device id of a one-time-payment user. */
@Serializable
data class StationStopRequest(val evseId: Int? = null, val providerId: String? = null, val deviceId: String? = null)
