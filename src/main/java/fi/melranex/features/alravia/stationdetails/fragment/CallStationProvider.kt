/*
 * Opens the dialer with the station's support number, or does nothing when it is null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

internal suspend fun StationDetailViewModel.callStationProvider() {
    stationDisplayableFlow.value.supportPhoneNumber?.let {
        dialogs.openDial(it)
    }
}
