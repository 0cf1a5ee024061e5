package app.domain.models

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
) {
    /** The kind of a receipt; apiValue names it to the backend. The list picks each one's title by ordinal. */
    enum class Type(val apiValue: String) {
        Unknown("unknown"),
        Charging("charging"),
        Otp("otp"),
        PpbcLegacy("ppbc"),
        Subscription("subscription"),
        TagOrder("tag_order"),
        PpbcCreditNoteLegacy("ppbc_credit_note"),
    }
}
