/*
 * Builds monthly stats that start on the first of a month at local midnight, stores them through
 * update, and reads the current value back with observe().first().
 */
package app.cache

import config.KeyMapperHolder
import fi.melranex.core.data.store.reactive.ReactiveValue
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId

/** The "last month" stats holder as Koin builds it: this month's stats are kept, older months' expire at once. */
class ExpiringCacheTest {
    /**
     * Any day maps to the first of its month at midnight in the system zone, written as an ISO
     * instant, so the result does not depend on today's day.
     */
    private fun statOf(month: LocalDate) =
        GetHomeChargerMonthlyStatResponse(startTime = month.withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toString())

    @Test
    fun keepsThisMonthAndDropsOlderMonths() = runBlocking {
        val holder = ReactiveValue(ExpiringCache(KeyMapperHolder))
        val thisMonth = statOf(LocalDate.now())
        holder.update(thisMonth)
        assertEquals(thisMonth, holder.observe().first())

        holder.update(statOf(LocalDate.now().minusMonths(2)))
        assertNull(holder.observe().first())
    }
}
