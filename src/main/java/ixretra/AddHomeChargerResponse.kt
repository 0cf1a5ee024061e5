package ixretra

import kotlinx.serialization.Serializable

/** Reply to POST /smart/home: the station of the home charger added. */
@Serializable(with = AddHomeChargerResponseSerializer::class)
data class AddHomeChargerResponse(val stationId: Int = 0)
