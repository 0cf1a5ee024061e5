package station

import repository.ChargingApi

/** The stations' backend as the map's station-status refresh reaches it (StationRepositoryImpl under the ChargingApi that Koin holds). */
class StationRefreshUseCase(val repository: ChargingApi)
