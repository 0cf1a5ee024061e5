package ixretra

import kotlinx.serialization.Serializable

/**
 * sockets is null, not an empty list, when the key is absent.
 */
@Serializable
data class Meta(
    val active: Boolean = false,
    val availability: String = "",
    val status: String = "",
    val sockets: ArrayList<Socket2>? = null
)
