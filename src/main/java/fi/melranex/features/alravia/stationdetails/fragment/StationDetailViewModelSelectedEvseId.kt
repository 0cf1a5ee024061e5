/*
 * Prefers the current event's EVSE id and falls back when the event or its id is null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import charging.CurrentEventData

internal suspend fun StationDetailViewModel.selectedEvseId(
    currentEventData: CurrentEventData?,
    fallbackEvseId: Int?,
): Int? {
    return currentEventData?.evseId ?: fallbackEvseId
}
