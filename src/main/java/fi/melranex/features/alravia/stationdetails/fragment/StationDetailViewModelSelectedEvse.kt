/*
 * Returns the first station EVSE whose id equals selectedEvseId, or null when none matches, so
 * with duplicate ids the earliest in list order wins.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

internal suspend fun StationDetailViewModel.selectedEvse(
    stationDisplayable: StationDisplayable,
    selectedEvseId: Int?,
): EvseDisplayable? {
    return stationDisplayable.evses.find {
        it.id == selectedEvseId
    }
}
