/*
 * Builds the EVSE displayable by mapping the station and scanned EVSE id.
 */
package fi.melranex.features.qr

import app.evse.flow.ScannedEvseDisplayable

private suspend fun ScannedEvseResultViewModel.loadDisplayable(): ScannedEvseDisplayable =
  displayableMapper.map(station, evseArgs.evseId, viewModelStore)
