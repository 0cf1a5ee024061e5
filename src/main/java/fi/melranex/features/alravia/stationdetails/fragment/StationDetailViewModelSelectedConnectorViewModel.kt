/*
 * Resolves the selected EVSE and connector on the station into a ConnectorViewModel through
 * getConnectorViewModel.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

internal suspend fun StationDetailViewModel.selectedConnectorViewModel(
    stationDisplayable: StationDisplayable,
    selectedEvseId: Int?,
    selectedConnectorId: Int?
): ConnectorViewModel? {
    // An unmatched EVSE id or connector id yields null, and with duplicate ids find takes the
    // first match.
    val selectedEvse = stationDisplayable.evses.find { it.id == selectedEvseId }
    val selectedConnector = selectedEvse?.connectorsDisplayable?.find { it.connectorId == selectedConnectorId }
    return selectedConnector?.let {
        getConnectorViewModel(it)
    }
}
