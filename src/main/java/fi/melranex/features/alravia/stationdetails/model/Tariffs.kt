/*
 * Computes the connector's tariff cells away from the caller's dispatcher.
 */
package fi.melranex.features.alravia.stationdetails.model

import dispatch.AppDispatchers
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import kotlinx.coroutines.withContext

internal suspend fun ConnectorViewModel.tariffs(
    displayable: ConnectorDisplayable,
    isRegistered: Boolean,
): List<TariffsCell> = withContext(AppDispatchers.default) {
    // Runs tariffsFor on the default dispatcher so the presenter work doesn't occupy the caller's
    // thread.
    tariffsFor(displayable, isRegistered)
}
