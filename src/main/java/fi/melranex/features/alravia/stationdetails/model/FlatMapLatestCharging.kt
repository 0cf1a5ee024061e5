/*
 * Feeds a collector with the ongoing-event flow that chargeLogic gives for this connector.
 */
package fi.melranex.features.alravia.stationdetails.model

import fi.melranex.data.model.charging.EventTypes
import kotlinx.coroutines.flow.FlowCollector
import app.flow.core.FlowUtils

internal suspend fun ConnectorViewModel.flatMapLatestCharging(
    collector: FlowCollector,
    displayable: ConnectorDisplayable,
) {
    // The flow is keyed by station, EVSE and connector ids with the Charging event type, and its
    // values go straight to the collector.
    FlowUtils.emitAll(
        collector,
        chargeLogic.isOnGoingEventForConnector(
            destinationId = displayable.stationId,
            evseId = displayable.evse.id,
            connectorId = displayable.connectorId,
            eventType = EventTypes.Charging,
        ),
    )
}
