package fi.melranex.features.alravia.clustor

import analytics.ItemCache
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import logging.Logger
import app.map.StationClusterItem

/**
 * Polls station statuses every 30 seconds until the scope's job is no longer active, and returns
 * at once when no item has a station id.
 */
internal suspend fun startStatusRequests(
    logic: PublicFragmentUpdateMapLogic,
    items: List<StationClusterItem>,
    scope: CoroutineScope,
) {
    val stationIds = items.mapNotNull { it.sourceStation?.stationId }.toHashSet()
    if (stationIds.isEmpty()) {
        return
    }
    val repository = logic.mapFilters.repository as StationRepositoryImpl
    val updates =
        repository.statusStore
            .store
            .flow
            .filter { items ->
                // make sure all the stations are found in this update
                stationIds.all { items.keys.contains(it) }
            }.distinctUntilChanged()
    // flatMapLatest drops the retrieval for an older store update as soon as a newer one arrives.
    val flow =
        updates.flatMapLatest {
            logic.mapFilters.retrieveStationsStatusFlatMap(stationIds, it)
        }
    val selectedProviders = scope

    // Shared from the start for as long as this poll runs, so each round reads what its refresh stored (a state that
    // shares only while collected gave first() its empty initial value every round).
    val origStatusFlow = logic.stateFlowOf(emptyMap(), SharingStarted.Eagerly, flow, selectedProviders)

    while (true) {
        // make sure we stop when the job is canceled
        if (scope.coroutineContext[Job]?.isActive == false) {
            break
        }

        // A failed round is only logged, and the loop still waits and tries again on the next
        // poll.
        kotlin
            .runCatching {
                // refresh the stations status first
                if (stationIds.isNotEmpty()) {
                    repository.refreshStationsStatus(stationIds)
                }
                // The state takes in an answer once it holds every station: wait for this round's, else keep the last.
                val answer = repository.statusStore.store.flow.value.filterKeys { it in stationIds }
                val statusMap = if (answer.size < stationIds.size) origStatusFlow.value else origStatusFlow.first { it == answer }
                ItemCache.updateCache(statusMap)
                logic.stationStatuses.value = statusMap
            }.onFailure {
                Logger.error("retrieveStationsStatus failed", it)
            }
        delay(30.toDuration(DurationUnit.SECONDS))
    }
}
