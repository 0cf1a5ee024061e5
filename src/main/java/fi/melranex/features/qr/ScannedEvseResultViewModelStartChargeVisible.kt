/*
 * Start charge is visible only when there is no current event, the EVSE status is 1, and the
 * selected connector is "Operative"; every other case hides it.
 */
package fi.melranex.features.qr

import fi.melranex.data.model.charging.EventTypes

private suspend fun ScannedEvseResultViewModel.startChargeVisible(eventType: EventTypes) =
  when {
    eventType == EventTypes.None ->
      when (evseDisplayable.status) {
        // StationStatusCodes.Disconnected
        1 -> evseDisplayable.connectorsDisplayable.find {
          displayableMapper.connectorViewModel(it, viewModelStore).isSelected.value
        }?.status == "Operative"
        else -> false
      }
    else -> false
  }
