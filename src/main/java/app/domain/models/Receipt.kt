package app.domain.models

import fi.melranex.sharedlogic.refactored.domain.models.Receipt.Type
import hc.t_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so the encoded type name never follows this class's package.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.Receipt")
data class Receipt(
    val id: String = "",
    val year: String = "",
    val date: t_2? = null,
    val number: String = "",
    val amount: Double = 0.0,
    val type: Type = Type.Unknown,
    val currency: String = ""
)
