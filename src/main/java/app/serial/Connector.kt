/*
 * Serializable connector record; its defaults let a payload that omits either field still decode.
 */
package app.serial

import kotlinx.serialization.Serializable

@Serializable
data class Connector(
    val type: String = "",
    val maxKw: Double = 0.0
)
