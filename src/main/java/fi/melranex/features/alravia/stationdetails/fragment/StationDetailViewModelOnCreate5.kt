/*
 * For each connector view model in the received list, registers two handlers through the view
 * model's launchIn. One handler turns dialog events into navigation with ActionToWeaklyTariffs.
 * The other reports expand state changes together with the connector's EVSE and local connector
 * ids.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsNavArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.stationdetails.ActionToWeaklyTariffs

class StationDetailViewModelOnCreate5(
    private val `$this_onCreate`: StationDetailViewModel,
) : suspend (List<ConnectorViewModel>) -> Unit {

    override suspend fun invoke(stations: List<ConnectorViewModel>) {
        val iterator = stations.iterator()

        while (iterator.hasNext()) {
            val station: ConnectorViewModel = iterator.next()
            // The handler ignores the event value; it reads the connector's current displayable
            // with first() and builds the navigation arguments from its evse and otpEnabled.
            `$this_onCreate`.launchIn(
                { _ ->
                    val displayable: ConnectorDisplayable = station.displayableFlow.first()

                    val args: WeaklyTariffsNavArgs = WeaklyTariffsNavArgs(
                        displayable.evse,
                        displayable.otpEnabled,
                    )
                    `$this_onCreate`.dialogs.navigate(ActionToWeaklyTariffs(args))
                },
                station.dialogEvents
            )
            `$this_onCreate`.launchIn(
                { expanded ->
                    val displayable: ConnectorDisplayable = station.displayableFlow.first()
                    // onExpandStateChanged runs in a separately launched coroutine, so this
                    // handler returns without waiting for it.
                    `$this_onCreate`.launch {
                        `$this_onCreate`.onExpandStateChanged(
                            displayable.evseId,
                            expanded,
                            displayable.localConnectorId
                        )
                    }
                },
                station.expandedFlow
            )
        }
    }
}
