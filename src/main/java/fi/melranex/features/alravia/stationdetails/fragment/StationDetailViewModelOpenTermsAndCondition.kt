/*
 * Opens the current station's terms URL, taking the first value that stationDisplayableFlow emits.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.first

internal suspend fun StationDetailViewModel.openTermsAndCondition() {
    val station = stationDisplayableFlow.first()
    dialogs.openUrl(station.termsUrl)
}
