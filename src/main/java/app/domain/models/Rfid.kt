/*
 * Serializable record of an rfid string with its label and type, each defaulting to empty.
 */
package app.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.Rfid")
data class Rfid(
    val rfid: String = "",
    val label: String = "",
    val type: String = ""
)
