/*
 * Forwards a connector's valueFlow to the collector, or a single null when there is no connector.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class StationDetailViewModelSpecialFlatMapLatest3 :
    suspend (FlowCollector<Any?>, ConnectorViewModel?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        connector: ConnectorViewModel?,
    ) {
        // With a null connector, emitAll returns right after the one null, because flowOf(null)
        // then completes.
        collector.emitAll(
            connector?.valueFlow ?: flowOf(null)
        )
    }
}
