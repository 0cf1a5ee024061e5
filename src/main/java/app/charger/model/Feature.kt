package app.charger.model

import kotlinx.serialization.Serializable as e_2

/**
 * name defaults to an empty string rather than null, though an explicit null is still accepted.
 */
@e_2
data class Feature(
    val name: String? = "",
) {
    // Bit 0 of seen tells whether the name was read; otherwise it falls back to ""
    constructor(seen: Int, name: String?) : this(if ((seen and 1) == 0) "" else name)
}
