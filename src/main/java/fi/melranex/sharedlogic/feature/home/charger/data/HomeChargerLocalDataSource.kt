/*
 * Keeps home charger monthly stats in a keyed reactive store, which holds the full list, and in a
 * state holder, which holds one response exposed as lastMonthStats. A full refresh replaces the
 * store and puts its latest entry, by start time, in the holder.
 */
package fi.melranex.sharedlogic.feature.home.charger.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import ixretra.GetHomeChargerMonthlyStatResponse
import app.state.ReactiveStore
import app.state.StatsStateHolder
import time.Timestamp
import time.parseOrNull

internal class HomeChargerLocalDataSource(
    private val statsStore: ReactiveStore<String, GetHomeChargerMonthlyStatResponse>,
    private val statsHolder: StatsStateHolder,
) {
    /**
     * The holder's flow is cast without a check, so it emits whatever update() last set.
     */
    @Suppress("UNCHECKED_CAST")
    val lastMonthStats = statsHolder.observe() as Flow<GetHomeChargerMonthlyStatResponse?>
    val monthlyStats = statsStore.all()

    suspend fun clear() {
        statsStore.clear()
        statsHolder.update(null)
    }

    suspend fun replaceLastMonthStats(response: GetHomeChargerMonthlyStatResponse?) {
        statsHolder.update(response)
        // The entry is only added to the store once the monthly list has been loaded.
        val items = statsStore.all().firstOrNull()
        if (items != null && response != null) statsStore.put(response)
    }

    /**
     * An empty response empties the store and clears the observed value.
     */
    suspend fun replaceMonthlyStats(response: List<GetHomeChargerMonthlyStatResponse>) {
        statsStore.replaceAll(response)
        // A missing or unparsable startTime ranks as Timestamp.EARLIEST; on a tie, the first
        // maximal entry is kept.
        statsHolder.update(
            response.maxByOrNull { it.startTime?.let { time -> Timestamp.parseOrNull(time) } ?: Timestamp.EARLIEST },
        )
    }
}
