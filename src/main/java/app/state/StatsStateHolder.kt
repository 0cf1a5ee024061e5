package app.state

import kotlinx.coroutines.flow.Flow

/** One observed value kept in memory ("last month", "products info", "resource strings"). */
interface StatsStateHolder {
    fun observe(): Flow<Any?>

    fun update(value: Any?): Any?
}
