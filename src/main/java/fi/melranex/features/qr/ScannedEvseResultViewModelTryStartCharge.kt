package fi.melranex.features.qr

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import app.evse.flow.StartChargeResult
import charging.CurrentEventData
import fi.melranex.ui.common.ErrorDialogs
import kotlinx.coroutines.flow.first

private suspend fun ScannedEvseResultViewModel.tryStartCharge() {
  val selectedConnector = evseDisplayable.connectorsDisplayable.find {
    displayableMapper.getConnectorViewModel(it, viewModelStore).isSelected.value
  }
  // With no selected connector, show the generic error dialog and report Failed without starting.
  if (selectedConnector == null) {
    attachments.navigateWithoutArgs(
      ErrorDialogs.httpErrorDialog(
        resources = this,
        support = support
      )
    )
    eventFlow.tryEmit(StartChargeResult.Failed)
    return
  }
  // Reads only the current auth state, not later changes.
  val isLoggedIn = authRepository.observeAuth().first()
  // Signed-out users are rejected unless the one-time minimum is exactly zero or the EVSE is free.
  if (!isLoggedIn && evseDisplayable?.oneTimeMinimum != 0.0 && !selectedConnector.isEvseFree) {
    eventFlow.tryEmit(StartChargeResult.Rejected)
    return
  }
  val connector: ConnectorViewModel =
    viewModelStore.a(ConnectorViewModel::class.java, selectedConnector.localConnectorId)
  val currentEvent = CurrentEventData(
    stationId = station.stationId,
    evse = evseDisplayable.evseId,
    connectorCount = connectorCount,
    connectorId = selectedConnector.connectorId,
    chargePointProvider = connector.invalidProvider.value,
    providers = station.providers,
    station_name = station.name,
    address = station.address,
    city = station.city
  )
  chargingRepository.startCharge(currentEvent, false)
  // Started is emitted only after startCharge returns.
  eventFlow.tryEmit(StartChargeResult.Started)
}
