/*
 * Forwards a connector's flagFlow to the collector; with no connector it emits a single false
 * instead, so the Boolean collector never receives null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class StationDetailViewModelSpecialFlatMapLatest4 :
    suspend (FlowCollector<Boolean>, ConnectorViewModel?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        connector: ConnectorViewModel?,
    ) {
        collector.emitAll(
            connector?.flagFlow ?: flowOf(false)
        )
    }
}
