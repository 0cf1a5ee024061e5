/*
 * Serializable station record nesting Evse and Connector lists; absent coordinates or evses decode
 * as null.
 */
package app.serial

import kotlinx.serialization.Serializable

@Serializable
data class StationStatusDto(
    val id: Int = 0,
    val lat: Double? = null,
    val lon: Double? = null,
    val evses: List<Evse>? = null
)
