/*
 * Station status; every field has a default, so decoding tolerates missing keys.
 */
package app.charger.model

import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val active: Boolean = false,
    val availability: String = "",
    val status: String = "",
    val sockets: List<Socket>? = null
)
