package charger

import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import homecharger.ApiClient

/** Commands sent to one of the user's home chargers. */
class StationDataSource(private val client: ApiClient) {
    suspend fun reboot(chargerId: Int) {
        (client as HomeChargerRepositoryImpl).networkModule.apiV4.rebootHomeCharger(chargerId)
    }
}
