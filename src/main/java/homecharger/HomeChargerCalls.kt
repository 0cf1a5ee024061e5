package homecharger

import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import ixretra.HomeChargerUpdateRequestBody

/**
 * The home chargers' backend as HomeLogic's parts reach it: each hands on the home-charger
 * repository, and an update of a charger is sent through its API.
 */
class HomeChargerCalls(val repository: ApiClient) {
    suspend operator fun invoke(stationId: Int, data: HomeChargerUpdateRequestBody) =
        (repository as HomeChargerRepositoryImpl).networkModule.apiV4.updateHomeCharger(stationId, data)
}

typealias ChargerSetupService = HomeChargerCalls

typealias IxreTraApi = HomeChargerCalls

typealias ChargerListDataSource = HomeChargerCalls

typealias IxreTraRepository = HomeChargerCalls
