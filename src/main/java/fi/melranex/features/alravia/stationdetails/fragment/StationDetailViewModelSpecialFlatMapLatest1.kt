/*
 * For a given connector id, forwards to the collector every value of one flow that combines
 * charging events, the session flow and that connector's ongoing-event flow.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class StationDetailViewModelSpecialFlatMapLatest1(
    private val viewModel: StationDetailViewModel,
) : suspend (FlowCollector<Any?>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, connectorId: Int) {
        // combine emits only after each of the three sources has emitted at least once.
        collector.emitAll(
            combine(
                viewModel.chargingLogic.eventFlow,
                viewModel.sessionFlow,
                viewModel.isOnGoingEventFor(connectorId)
            ),
        )
    }
}
