/*
 * Prefers the current event's connector id and falls back when the event or its id is null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import charging.CurrentEventData

internal suspend fun StationDetailViewModel.selectedConnectorId(
    currentEventData: CurrentEventData?,
    fallbackConnectorId: Int?
): Int? {
    return currentEventData?.connectorId ?: fallbackConnectorId
}
