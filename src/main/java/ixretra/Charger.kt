/*
 * Holds one home charger as decoded by kotlinx.serialization: station, position, pricing,
 * metadata, features and fleet, with each field defaulted so absent keys still decode.
 */
package ixretra

import app.constant.SmartHomeChargerMetaStatus
import kotlinx.serialization.Serializable

/**
 * stationId falls back to -1 when missing; isCharging reads meta, so a null meta or status yields
 * false.
 */
@Serializable
data class Charger(
    val stationId: Int = -1,

    val latitude: Double? = null,

    val longitude: Double? = null,

    val name: String? = null,

    val city: String? = null,

    val address: String? = null,

    val pricing: ArrayList<Price>? = null,

    val meta: Meta? = null,

    val location: Location2? = null,

    val currentPowerLimit: Double? = null,

    val maxCurrent: Double? = null,

    val type: String? = null,

    val vendor: String? = null,

    val totalCharge: Double? = null,

    val ownedSince: String? = null,

    val features: ArrayList<Feature>? = null,

    val isPlugAndChargeEnabled: Boolean? = null,

    val fleet: Fleet? = null
) {
    /** True while the charger reports that it charges. */
    val isCharging: Boolean get() = meta?.status == SmartHomeChargerMetaStatus.charging
}
