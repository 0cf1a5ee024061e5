package mapping

import history.Item
import history.energy
import history.sessionCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One field of the selected month: 3 its number of charges, 4 its energy in kWh, 5 its mileage and 6
 * the mileage as text; nothing selected gives null.
 */
class ItemFieldFlow(private val selected: Flow<Item?>, private val field: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = selected.collect { item ->
        collector.emit(item?.let {
            when (field) {
                3 -> it.sessionCount.toString()
                4 -> "%.1f kWh".format(it.energy / 1000)
                5 -> (it.totalMileage ?: 0.0).toFloat()
                else -> it.totalMileage?.let { mileage -> "%.0f km".format(mileage) } ?: ""
            }
        })
    }
}
