/*
 * Lists the station's EVSEs that are not among the selected ones, keeping the station's order.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

internal suspend fun StationDetailViewModel.otherEvses(
    station: StationDisplayable,
    selectedEvses: List<EvseDisplayable>
): List<EvseDisplayable> {

    // Matching is by equality, so station EVSEs [A, B, C] with selected [B] give [A, C].
    return station.evses - selectedEvses.toSet()
}
