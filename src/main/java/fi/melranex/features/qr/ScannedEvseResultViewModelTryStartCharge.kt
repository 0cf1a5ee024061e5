/*
 * Tries to start charging on the selected connector and reports the outcome as a StartChargeResult
 * on eventFlow. It fails when nothing is selected and rejects guests on paid, non-free connectors.
 * Otherwise it builds the charge event from the station and connector and starts it.
 */
package fi.melranex.features.qr

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import app.evse.flow.StartChargeResult
import charging.CurrentEventData
import fi.melranex.ui.common.httpErrorDialog
import kotlinx.coroutines.flow.first

internal suspend fun ScannedEvseResultViewModel.tryStartCharge() {
  val selectedConnector = evseDisplayable.connectorsDisplayable.find {
    displayableMapper.connectorViewModel(it, viewModelStore).isSelected.value
  }
  // With no selected connector, it shows the error dialog and emits Failed.
  if (selectedConnector == null) {
    attachments.navigateWithoutArgs(
      httpErrorDialog(null, support)
    )
    eventFlow.tryEmit(StartChargeResult.Failed)
    return
  }
  val isLoggedIn = authRepository.isLoggedIn().first()
  // Guests pass only when the one-time minimum is exactly 0.0 or the connector's EVSE is free.
  if (!isLoggedIn && evseDisplayable?.oneTimeMinimum != 0.0 && !selectedConnector.isEvseFree) {
    eventFlow.tryEmit(StartChargeResult.Rejected)
    return
  }
  val connector: ConnectorViewModel =
    viewModelStore.a(ConnectorViewModel::class.java, selectedConnector.localConnectorId)
  val currentEvent = CurrentEventData(
    stationId = station.id,
    longEvseId = evseDisplayable.evseId,
    evseId = connectorCount,
    connectorId = selectedConnector.connectorId,
    isPublicChargerFree = selectedConnector.isEvseFree,
    invalidProvider = selectedConnector.provider,
    stationName = station.name,
    stationAddress = station.address,
    stationCity = station.city
  )
  // Started is emitted only after startCharge returns without throwing.
  chargingRepository.startCharge(currentEvent, false)
  eventFlow.tryEmit(StartChargeResult.Started)
}
