package model

import kotlinx.serialization.Serializable

/**
 * One user's app-rating record: how many charges the user has closed the receipt of, and when the
 * rating prompt last showed (0 = never). The receipt screen reads them as count and timestamp.
 */
@Serializable(with = RateAppStatusSerializer::class)
class RateAppStatus(var userId: Long = -1L, var chargesCount: Int = 0, var appRateLastTriggered: Long = 0L) {

    /** The serializer's constructor: a field whose bit in [seen1] is clear keeps its default. */
    constructor(seen1: Int, userId: Long, chargesCount: Int, appRateLastTriggered: Long) : this(
        if (seen1 and 1 != 0) userId else -1L,
        if (seen1 and 2 != 0) chargesCount else 0,
        if (seen1 and 4 != 0) appRateLastTriggered else 0L,
    )

    var count: Int by this::chargesCount

    var timestamp: Long by this::appRateLastTriggered
}
