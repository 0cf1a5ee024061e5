/*
 * Keeps a single monthly statistics response and withholds it once it has gone stale. Writing
 * stores the value with the current time, and writing null clears it. Reading works out an expiry
 * time from the entry's start date and returns the value only before that time.
 */
package app.cache

import ixretra.GetHomeChargerMonthlyStatResponse
import app.flow.core.FlowUtils
import config.ConfigProvider
import storage.StoredValue as ValueCache
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus

public class ExpiringCache(private val source: ConfigProvider) : ValueCache {

    private var entry: CacheEntry? = null

    override var value: Any?
    get() = entry?.let { entry ->
        val response = entry.value as GetHomeChargerMonthlyStatResponse
        val today = FlowUtils.now()
        // Steps back to day 1 of the current month, e.g. the 17th minus 16 days.
        val currentMonthStartDate = today.minus(today.dayOfMonth - 1, DateTimeUnit.DAY)
        // Entries whose stats start in the current month expire after ten minutes.
        val sinceCreation = when {
            FlowUtils.parseDate(response.startTime ?: "").date >= currentMonthStartDate -> 10.minutes
            else -> Duration.ZERO
        } + entry.creationTimestamp
        when {
            // The value is returned only while the expiry time is still later than now.
            sinceCreation > System.currentTimeMillis().milliseconds -> entry.value
            else -> null
        }
    }
    set(value) {
        entry = value?.let { CacheEntry(it, System.currentTimeMillis().milliseconds) }
    }
}
