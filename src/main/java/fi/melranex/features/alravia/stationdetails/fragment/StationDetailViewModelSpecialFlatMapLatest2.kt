/*
 * For an isCharging value, forwards the view model's session flow while charging and otherwise a
 * single null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class StationDetailViewModelSpecialFlatMapLatest2(
    private val viewModel: StationDetailViewModel,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        isCharging: Boolean,
    ) {
        // emitAll suspends until the chosen flow completes, and flowOf(null) completes right after
        // its one null.
        collector.emitAll(
            if (isCharging) {
                viewModel.sessionFlow
            } else {
                flowOf(null)
            }
        )
    }
}
