package charging2

import kotlinx.serialization.Serializable as e_2

/**
 * Every property is nullable and defaults to null, so any element left out of the input decodes to
 * null.
 */
@e_2
data class PricingDetails(
    val name: String? = null,
    val currency: String? = null,
    val duration: Int? = null,
    val priceCents: Double? = null,
    val costCents: Double? = null,
    val power: Double? = null
) {
    // Bit i of seen is set when the i-th property was present in the input; absent ones become null.
    constructor(
        seen: Int,
        name: String?,
        currency: String?,
        duration: Int?,
        priceCents: Double?,
        costCents: Double?,
        power: Double?
    ) : this(
        if ((seen and 1) == 0) null else name,
        if ((seen and 2) == 0) null else currency,
        if ((seen and 4) == 0) null else duration,
        if ((seen and 8) == 0) null else priceCents,
        if ((seen and 0x10) == 0) null else costCents,
        if ((seen and 0x20) == 0) null else power
    )

    companion object
}
