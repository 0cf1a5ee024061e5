/*
 * Asks for the tariffs to be shown by emitting on signal.
 */
package fi.melranex.features.alravia.stationdetails.model

import fi.melranex.core.util.emitSignal

internal suspend fun ConnectorViewModel.displayTariffs() = signal.emitSignal()
