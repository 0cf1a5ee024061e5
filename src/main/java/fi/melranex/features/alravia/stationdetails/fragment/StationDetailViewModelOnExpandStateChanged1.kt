/*
 * Applies an expand or collapse request for one connector to the per-EVSE and per-connector view
 * models and to the selected EVSE and connector flows. Nothing happens while the action bar state
 * is locked. When the station has a charging connector, the call at most emits SessionOngoing and
 * returns. Otherwise it walks every EVSE and connector of the station snapshot, setting EVSE
 * states, connector selection and states, and logging the selected connector. The selection flows
 * are set only for a usable requested connector and are cleared at the end otherwise.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel
import app.constant.AnalyticsEvents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import stationdetails.SessionOngoing
import analytics.logEvent
import fi.melranex.data.model.charging.EventTypes

internal suspend fun StationDetailViewModel.onExpandStateChanged1(
    evseId: Int?,
    expand: Boolean,
    connectorLocalID: String,
) {
    // The station is read once, and every later check in this call uses this snapshot.
    val station = stationDisplayableFlow.value

    // Selecting is not possible while locked
    val isLocked = actionBarState.value
    if (isLocked) {
        return
    }

    // If session is ongoing the ongoing session is used
    val isChargingConnector = chargingLogic.isChargingConnector(station.stationId)
    // While a charge is running at this station no selection changes are made, and SessionOngoing
    // is sent only if the requested connector is the active one.
    if (isChargingConnector) {
        val evse = station.evses.firstOrNull { it.id == evseId }
        val connector =
            evse?.connectorsDisplayable?.firstOrNull { it.localConnectorId == connectorLocalID }
        val isActiveConnector =
            chargingLogic.isOnGoingEventForConnector(station.stationId, evseId, connector?.connectorId, EventTypes.Charging)
                .first()
        if (isActiveConnector)
            eventChannel.trySend(SessionOngoing)
        return
    }

    // Tracks whether a usable connector ends up selected
    var isSelectedAllowed = expand
    for(evse in station.evses) {
        val evseViewModel = viewModels.get(evse.id.toString(), EvseViewModel::class.java)
        evseViewModel.select(evse)

        val isStationCharging = isStationCharging()
        val state = when {
            isStationCharging -> EvseViewModel.States.Unavailable
            evseId == evse.id && expand -> EvseViewModel.States.Selected
            else -> EvseViewModel.States.Available
        }
        evseViewModel.state.value = state

        for (connector in evse.connectorsDisplayable) {
            val connectorViewModel = getConnectorViewModel(connector)

            val shouldExpand = evseId == evse.id && connectorLocalID == connector.localConnectorId
            if (shouldExpand) logEvent(analytics, AnalyticsEvents.evseConnectorSelected, mapOf(
                "id" to station.stationId,
                "evse_id" to evse.id,
                "connector_id" to connector.connectorId
            ))

            // For example, expanding connector B leaves B Idle with isSelected true, while the
            // other connectors become SelectedOtherConnector. Collapsing sets them all to Idle.
            val connectorState = if (!shouldExpand && expand) {
                ConnectorViewModel.States.SelectedOtherConnector
            } else {
                ConnectorViewModel.States.Idle
            }
            connectorViewModel.isSelected.value = shouldExpand && expand
            connectorViewModel.state.update {
                when (it) {
                    // Connectors in any other state, such as an error state, keep it
                    ConnectorViewModel.States.Idle,
                    ConnectorViewModel.States.SelectedOtherConnector -> connectorState
                    else -> it
                }
            }

            // A selected connector that is InUse or Offline does not count as a selection
            val state = connectorViewModel.state.value
            val hasError = state == ConnectorViewModel.States.Offline || state == ConnectorViewModel.States.InUse
            val isSelectedAllowedForConnector = !(hasError && shouldExpand) && isSelectedAllowed
            isSelectedAllowed = isSelectedAllowedForConnector
            if (isSelectedAllowedForConnector && shouldExpand) {
                selectedEvseIdFlow.value = evseId
                selectedConnectorIdFlow.value = connector.connectorId
            }
        }

        // show the charging tag alert if needed
        if (evseId == evse.id && expand && !evse.remoteAuthorization) {
            val shouldShowChargingTagAlert = shouldShowChargingTagAlert()
            if (shouldShowChargingTagAlert)
                isNoScreenshotFlow.value = true
        }
    }

    // Unselect all if a connector was not selected
    if (!isSelectedAllowed) {
        selectedEvseIdFlow.value = null
        selectedConnectorIdFlow.value = null
    }
}
