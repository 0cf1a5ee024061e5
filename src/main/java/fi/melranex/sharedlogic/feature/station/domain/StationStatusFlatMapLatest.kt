package fi.melranex.sharedlogic.feature.station.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.serial.StationStatusDto
import usecase.StationRefreshUseCase

/**
 * Refreshes the statuses of the stations that are missing from the upstream map,
 * ignoring any failure, and then continues with [downstream].
 */
class StationStatusFlatMapLatest(
    private val stationIds: Set<Int>,
    private val refresher: StationRefreshUseCase,
    private val downstream: Flow<Unit>,
) : suspend FlowCollector<Unit>.(Map<Int, StationStatusDto>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Unit>, upstreamValue: Map<Int, StationStatusDto>) {
        // Only ids missing from the upstream map are fetched, in stationIds order. LinkedHashSet
        // also satisfies the HashSet parameter.
        stationIds
            .filterTo(LinkedHashSet()) { it !in upstreamValue.keys }
            .takeUnless { it.isEmpty() }
            ?.let { missing ->
                runCatching {
                    if (missing.isNotEmpty()) refresher.repository.refreshStationsStatus(missing)
                }
            }

        // Runs whether the refresh was skipped, succeeded or failed.
        flowCollector.emitAll(downstream)
    }
}
