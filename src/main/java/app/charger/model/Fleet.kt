package app.charger.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents the `fleet` nested object within a charger. */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger.Fleet")
data class Fleet(
    val priceCentsPerKwh: Double? = null,
    val iban: String = "",
    val bic: String = "",
)
