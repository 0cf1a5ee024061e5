/*
 * Asks the view model whether payment is supported for a Melranex station's EVSE, and suspends for
 * that call.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto

internal suspend fun isCpoSupportedPayment(
    viewModel: StationDetailViewModel,
    cards: List<Card>,
    latestStationDetail: StationDetailsDto?
): Boolean {
    // A null detail makes providers null, so that case also returns false.
    if (latestStationDetail?.providers != "Melranex") {
        return false
    }
    // Only the first EVSE is checked; a missing list or number gives false.
    val evseNumber = latestStationDetail?.evses?.firstOrNull()?.evseNumber ?: return false

    return (viewModel.loadIsCpoSupportedPayment(evseNumber))
}
