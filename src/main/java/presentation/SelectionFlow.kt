package presentation

import chargehistory.HistoryMapCollector
import fi.melranex.features.profile.fragment.ProfileAccountHistoryViewModel
import history.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The selected month as [HistoryMapCollector] maps it in [mode]: 0 has data, 1 an earlier month, 2 a later one, else its mileage text. */
class SelectionFlow(
    private val selected: Flow<Item?>,
    private val viewModel: ProfileAccountHistoryViewModel,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val downstream = object : Yb.d_2<Any?> {
            override suspend fun c(value: Any?) = collector.emit(value)
        }
        selected.collect(HistoryMapCollector(downstream, viewModel, mode))
    }
}
