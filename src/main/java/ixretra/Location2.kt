/*
 * Serializable charger location record with an id, descriptive text fields and nested coordinates.
 * Every property is nullable and defaults to null, so input that lacks any key still decodes.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger.Location")
data class Location2(
    val id: Int? = null,
    val place: String? = null,
    val address: String? = null,
    val city: String? = null,
    val accessibility: String? = null,
    val openHours: String? = null,
    val contact: String? = null,
    val coordinates: Coordinates? = null
) {
    // String form uses the type name "Location"
    override fun toString(): String =
        "Location(id=$id, place=$place, address=$address, city=$city, accessibility=$accessibility" +
            ", openHours=$openHours, contact=$contact, coordinates=$coordinates)"
}
