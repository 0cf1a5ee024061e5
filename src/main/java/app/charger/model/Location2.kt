/*
 * Serializable location record whose properties are all nullable and default to null, so any key
 * missing from the input leaves its property null; coordinates nest as their own serializable
 * object.
 */
package app.charger.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents the `location` nested object within a charger. */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger.Location")
data class Location2(
    val id: Int? = null,
    val place: String? = null,
    val address: String? = null,
    val city: String? = null,
    val accessibility: String? = null,
    val openHours: String? = null,
    val contact: String? = null,
    val coordinates: Coordinates? = null,
) {
    /**
     * Names the record Location rather than Location2, listing every property in declaration
     * order.
     */
    override fun toString(): String =
        "Location(id=$id, place=$place, address=$address, city=$city, accessibility=$accessibility" +
            ", openHours=$openHours, contact=$contact, coordinates=$coordinates)"
}
