/*
 * Serializable charger status with defaulted flags and strings; as a plain class it gets no
 * generated equals or toString.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger.Meta")
class Meta (
    val active: Boolean = false,
    val availability : String = "",
    val status: String = "",
    val sockets: ArrayList<Socket2>? = null
)
