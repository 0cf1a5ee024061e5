package app.charger.model

import kotlinx.serialization.Serializable

/**
 * A charging station.
 *
 * @property stationId The identifier of the station.
 * @property latitude The latitude of the station. Optional.
 * @property longitude The longitude of the station. Optional.
 * @property name The name of the station. Optional.
 * @property city The city of the station. Optional.
 * @property address The address of the station. Optional.
 * @property meta The metadata of the station. Includes e.g. [Meta.active].
 * @property currentPowerLimit The current power limit of the station. Optional.
 * @property maxCurrent The maximum current of the station. Optional.
 * @property pricing The pricing of the station. Optional.
 * @property location The location of the station. Optional.
 * @property type The type of the device. Optional.
 * @property vendor The vendor of the device. Optional.
 * @property totalCharge The total charge of the station. Optional.
 * @property ownedSince The date since which the station has been owned. Optional.
 * @property features The features of the station. Optional.
 * @property isPlugAndChargeEnabled Whether plug and charge is enabled. Optional.
 * @property fleet The reimbursement data for the fleet. Optional.
 */
@Serializable
data class Charger(
    val stationId: Int = -1,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String? = null,
    val city: String? = null,
    val address: String? = null,
    val pricing: List<Price>? = null,
    val meta: Meta? = null,
    val location: Location2? = null,
    val currentPowerLimit: Double? = null,
    val maxCurrent: Double? = null,
    val type: String? = null,
    val vendor: String? = null,
    val totalCharge: Double? = null,
    val ownedSince: String? = null,
    val features: List<Feature>? = null,
    val isPlugAndChargeEnabled: Boolean? = null,
    val fleet: Fleet? = null
) {
    /**
     * @return whether the fleet reimbursement data is present and complete
     */
    fun hasValidFleet(): Boolean {
        // This returns false when fleet is absent, when bic or iban is empty, or when
        // priceCentsPerKwh is null. A price of zero still counts as valid. Whitespace-only bic or
        // iban values pass, because only emptiness is checked. The null check lets fleet be
        // smart-cast to non-null in the following conditions.
        return fleet != null
            && fleet.bic.isNotEmpty()
            && fleet.iban.isNotEmpty()
            && fleet.priceCentsPerKwh != null
    }
}
