/*
 * Holds the display data of a reservation, with a total time in whole seconds derived once at
 * construction. Equality, hashing and the text form cover the five constructor values; the derived
 * seconds are left out because they follow from the total time.
 */
package app.alravia

import app.deeplink.StationDetails
import kotlin.time.Duration
import kotlin.time.DurationUnit

public class ReservationDisplayable(
        public val untilTimeFormatted: String?,
        public val poolName: String,
        public val remainingTime: Duration,
        public val totalTime: Duration,
        public val deepLinkDestination: StationDetails?,
) {
    /**
     * Fractional seconds are dropped, e.g. 90.7 s becomes 90.
     */
    public val totalTimeSeconds: Long = totalTime.toLong(DurationUnit.SECONDS)

    init {
        // The converted remaining time is not kept.
        remainingTime.toLong(DurationUnit.SECONDS)
    }

    /**
     * Compares all five constructor values in order and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationDisplayable) return false

        if (untilTimeFormatted != other.untilTimeFormatted) return false
        if (poolName != other.poolName) return false
        if (remainingTime != other.remainingTime) return false
        if (totalTime != other.totalTime) return false
        if (deepLinkDestination != other.deepLinkDestination) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step multiplies by 31 before adding the next field, so
        // field order affects the result.
        var result = untilTimeFormatted?.hashCode() ?: 0
        result = 31 * result + poolName.hashCode()
        result = 31 * result + remainingTime.hashCode()
        result = 31 * result + totalTime.hashCode()
        result = 31 * result + (deepLinkDestination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ReservationDisplayable(untilTimeFormatted=$untilTimeFormatted, poolName=$poolName, remainingTime=$remainingTime, totalTime=$totalTime, deepLinkDestination=$deepLinkDestination)"
}
