/*
 * A charge note: a number plus a type label, both with defaults, so either can be missing from
 * input.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerStatsResponse.ChargeHistory.Note")
data class Note(
    val value: Double = 0.0,
    val valueType: String = "",
)
