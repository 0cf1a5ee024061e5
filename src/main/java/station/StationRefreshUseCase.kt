package station

import app.serial.StationStatusDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import repository.ChargingApi

/** The stations' backend as the map's station-status refresh reaches it (StationRepositoryImpl under the ChargingApi that Koin holds). */
class StationRefreshUseCase(val repository: ChargingApi) {
    /** The statuses of the given stations out of one update of the status store. */
    fun retrieveStationsStatusFlatMap(stationIds: Set<Int>, statuses: Map<Int, StationStatusDto>): Flow<Map<Int, StationStatusDto>> =
        flowOf(statuses.filterKeys { it in stationIds })
}
