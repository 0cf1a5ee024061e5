/*
 * Pairs a socket identifier with its type, both empty when absent.
 */
package app.charger.model

import kotlinx.serialization.Serializable

@Serializable
data class Socket(
    val socket: String = "",
    val type: String = ""
)
