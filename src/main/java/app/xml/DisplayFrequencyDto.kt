package app.xml

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * showLimit is stored as times. The Int.MAX_VALUE default means the limit is never reached in
 * practice.
 */
@Serializable
@SerialName("displayFrequency")
data class DisplayFrequencyDto(
    @SerialName("times")
    val showLimit: Int,
    val period: String,
) {

    // Both elements are required in the serialized form; this is only the in-code default.
    constructor() : this(Int.MAX_VALUE, "day")

    override fun toString(): String {
        return "EonNotificationDisplaySpecsDto(showLimit=$showLimit, period=$period)"
    }
}
