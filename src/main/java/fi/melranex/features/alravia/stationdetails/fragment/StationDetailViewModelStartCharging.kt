/*
 * Builds a CurrentEventData from the selected EVSE and connector of the displayed station, passes
 * it to chargingLogic and then emits an event. It returns without starting anything when either
 * selection flow yields no id, or when the ids match no EVSE or connector on the station.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import app.stationdetails.StationSingletonOne
import charging.CurrentEventData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

suspend fun StationDetailViewModel.startCharging() {
    val station = stationDisplayableFlow.value
    val evseId = selectedEvseIdFlow.firstOrNull() ?: return
    val connectorId = selectedConnectorIdFlow.firstOrNull() ?: return

    val evse = station.evses.find { it.id == evseId } ?: return
    // The connector is only checked for existence; its id, not the object, goes into the request.
    val connector = evse.connectorsDisplayable?.find { it.connectorId == connectorId } ?: return
    // Looks up the same EVSE again and takes its evseId as the long id.
    val uuid = station.evses.find { evseId == it.id }?.evseId
    val data = CurrentEventData(
        stationId = station.stationId,
        longEvseId = uuid,
        evseId = evseId,
        connectorId = connectorId,
        isPublicChargerFree = evse.isFree,
        stationAddress = station.address,
        stationCity = station.city,
        stationName = station.name,
    )
    // first() suspends until isStartingV2gFlow emits, and the event is emitted only after
    // startCharge returns.
    chargingLogic.startCharge(data, isStartingV2gFlow.first())
    events.emit(StationSingletonOne.instance)
}
