/*
 * Binds price rows and tariff action rows on the station detail screen. Mode 0 fills a
 * ConnectorPriceBinding from a PriceCell, while any other mode fills a TariffsActionBinding and
 * wires its click. Both branches read a connector already set on the binding and obtain a view
 * model through ViewModelInitializer.
 */
package app.stationdetails

import app.databinding.ConnectorPriceBinding
import app.databinding.TariffsActionBinding
import chargehistory.ViewModelInitializer
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import kotlin.LazyThreadSafetyMode

class PriceBindingLambda(
    val fragment: StationDetailFragment,
    val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val binding = p1 as ConnectorPriceBinding
                val item2 = p2 as PriceCell
                // Throws NullPointerException if the binding's connector is still null when this
                // lambda runs, so the connector must be bound first.
                val connector = binding.connector!!
                val viewModel2 = lazy(
                    LazyThreadSafetyMode.NONE,
                    ViewModelInitializer(fragment, item2.key, 15)
                ).value as PriceViewModel
                viewModel2.selectPrice(connector, item2)
                binding.setStation(viewModel2)
            }
            else -> {
                val binding = p1 as TariffsActionBinding
                val item2 = p2 as TariffsActionCell
                val connector = binding.connectorDisplayable!!
                val viewModel2 = lazy(
                    LazyThreadSafetyMode.NONE,
                    ViewModelInitializer(fragment, connector.localConnectorId, 16)
                ).value as ConnectorViewModel
                viewModel2.select(connector)
                // Clicks anywhere on the row go to a StationDetailClickListener holding the
                // connector view model. Each call replaces any listener set earlier.
                binding.root.setOnClickListener(StationDetailClickListener(viewModel2, 0))
            }
        }
    }
}
