package charger

import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import homecharger.ApiClient

/** A home charger's settings as the edit screen changes them. */
class ChargerDataSource(private val client: ApiClient) {
    suspend fun setPlugAndCharge(chargerId: Int, enable: Boolean) {
        val api = (client as HomeChargerRepositoryImpl).networkModule.apiV4
        if (enable) api.enablePlugAndCharge(chargerId) else api.disablePlugAndCharge(chargerId)
    }
}
