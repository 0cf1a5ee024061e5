/*
 * Refreshes the view model's EVSE and connector states whenever an event type arrives; the event's
 * value is not read.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.data.model.charging.EventTypes

class StationDetailViewModelOnCreate4(
    private val `$this_onCreate`: StationDetailViewModel,
) : suspend (EventTypes) -> Unit {

    override suspend fun invoke(it: EventTypes): Unit {
        return `$this_onCreate`.updateEvseAndConnectorStates()
    }
}
