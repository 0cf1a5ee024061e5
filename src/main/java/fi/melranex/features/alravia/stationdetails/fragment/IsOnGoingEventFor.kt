/*
 * True only for a Charging event whose data's station id equals the selected one; any null input
 * gives false.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import charging.CurrentEventData
import fi.melranex.data.model.charging.EventTypes

internal fun isOnGoingEventFor(
    ongoingEventType: EventTypes?,
    currentEventData: CurrentEventData?,
    selectedStationId: Int?
) =
    (currentEventData != null && selectedStationId != null && ongoingEventType == EventTypes.Charging
        && currentEventData.stationId == selectedStationId)
