package station

import repository.ChargingApi

/** The stations' backend as search and favourites reach it (StationRepositoryImpl under the ChargingApi that Koin holds). */
class StationSearchUseCase(val repository: ChargingApi)
