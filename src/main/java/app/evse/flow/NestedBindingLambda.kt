/*
 * Binds one nested-list row to a view model; it is called with the row binding, the item and the
 * adapter, and it never uses the adapter. Index 0 handles connector rows: the view model comes
 * from the screen view model's displayableMapper and viewModelStore and is set to show prices and
 * the start button and hide details. Any other index handles EVSE rows, whose view model is built
 * through ViewModelInitializer keyed by the EVSE id.
 */
package app.evse.flow

import chargehistory.ViewModelInitializer
import app.databinding.EvseListBinding
import app.databinding.StationDetailsBinding5
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel
import fi.melranex.features.qr.ScannedEvseResultFragment

class NestedBindingLambda(private val fragment: ScannedEvseResultFragment, private val index : Int) : (Any, Any, Any) -> Unit {
    override fun invoke(binding: Any, item: Any, adapter: Any) {
        when(index){
            // Binds a connector item
            0 -> {
                val connectorBinding = binding as StationDetailsBinding5
                val connectorDisplayable = item as ConnectorDisplayable
                // The screen's own view model of this connector (keyed by localConnectorId), whose
                // selection Start reads.
                val s = fragment.viewModel.displayableMapper.connectorViewModel(connectorDisplayable, fragment.viewModel.viewModelStore)
                // The view model is selected and its flags set before it is handed to the binding.
                s.select(connectorDisplayable)
                s.pricesVisible.set(true)
                s.detailsVisible.set(false)
                s.startButtonVisible.set(true)
                connectorBinding.setStation(s)
            }
            // Binds an EVSE item
            else -> {
                val evseBinding = binding as EvseListBinding
                val evse = item as EvseDisplayable
                // The lazy is read as soon as it is created, so it only serves to run
                // ViewModelInitializer with code 24 and keeps nothing from one call to the next.
                val s = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(fragment, evse.id, 24)).value as EvseViewModel
                s.select(evse)

                evseBinding.setConnector(s)
            }
        }
    }
}
