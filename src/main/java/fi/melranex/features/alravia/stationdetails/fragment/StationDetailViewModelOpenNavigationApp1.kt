/*
 * Opens an external navigation app at the station's coordinates, and does nothing when either
 * latitude or longitude is null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.first

internal suspend fun StationDetailViewModel.openNavigationApp1() {
    val station = stationDisplayableFlow.first()
    val latitude = station.latitude ?: return
    val longitude = station.longitude ?: return
    dialogs.openNavigationApp(latitude, longitude)
}
