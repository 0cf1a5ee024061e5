/*
 * Socket name and type pair, both non-null strings defaulting to empty.
 */
package ixretra

import kotlinx.serialization.Serializable

@Serializable(with = SocketSerializer::class)
data class Socket2(
    val socket: String = "",
    val type: String = ""
)
