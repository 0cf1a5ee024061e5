package charging2

import kotlinx.serialization.Serializable as e_2

/**
 * Both properties default to null, so input with neither element gives a setting with both null.
 */
@e_2
data class V2GSetting(
    val stateOfCharge: Double? = null,
    val timeAvailable: String? = null
) {
    // Bit i of seen is set when the i-th property was present in the input; absent ones become null.
    constructor(seen: Int, stateOfCharge: Double?, timeAvailable: String?) : this(
        if ((seen and 1) == 0) null else stateOfCharge,
        if ((seen and 2) == 0) null else timeAvailable
    )

    companion object
}
