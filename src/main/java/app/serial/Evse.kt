/*
 * Serializable Evse record; absent status or connectors decode as null rather than failing.
 */
package app.serial

import kotlinx.serialization.Serializable

@Serializable
data class Evse(
    val id: Int = 0,
    val status: Int? = null,
    val connectors: List<Connector>? = null
)
