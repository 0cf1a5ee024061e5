/*
 * Serializable request body holding one optional hash string, which defaults to empty when absent.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.AddHomeChargerRequestBody")
data class AddHomeChargerRequestBody(
    val hash: String? = ""
)
