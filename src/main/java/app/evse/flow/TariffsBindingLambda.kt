/*
 * Handles three callbacks for the scanned-EVSE screen, chosen by index. Case 0 updates the
 * progress view and fades its label and hint, case 1 binds a price cell to a PriceViewModel keyed
 * by the cell's key, and any other index sets a click listener on a tariffs action row.
 * BinderAdapterLambda case 0 registers cases 1 and 2.
 */
package app.evse.flow

import app.stationdetails.StationDetailClickListener
import chargehistory.ViewModelInitializer
import app.databinding.ConnectorPriceBinding
import databinding.ScannedEvseFragmentInitialBinding
import app.databinding.TariffsActionBinding
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel
import fi.melranex.features.qr.ScannedEvseResultFragment
import fi.melranex.features.tariffs.weakly.cells.PriceCell

class TariffsBindingLambda(private val fragment: ScannedEvseResultFragment, private val index : Int) : (Any, Any) -> Unit {
    override fun invoke(first: Any, second: Any) {
        when(index){
            // Progress update: first is the current value, second the total
            0 -> fragment.apply {
                val current = first as Float
                val total = second as Float
                // hasProgress is false only when progress is exactly zero.
                viewModel.hasProgress.set(current != 0F)
                (bindingHolder.get() as ScannedEvseFragmentInitialBinding).progressView.setProgress(current / total)
                val binding = bindingHolder.get() as ScannedEvseFragmentInitialBinding
                // Alpha is total*0.33/current - 1. With total 1, current 0.165 gives 1, current
                // 0.33 gives 0, and anything larger goes negative, so the label and hint fade out
                // once a third of the progress is reached; at current 0 the division yields
                // infinity.
                val progressLabelSys = total * 0.33F / current - 1.0F
                binding.progressLabel.setAlpha(progressLabelSys)
                (bindingHolder.get() as ScannedEvseFragmentInitialBinding).progressHint.setAlpha(progressLabelSys)
            }
            1 -> {
                val m = first as ConnectorPriceBinding
                val cell = second as PriceCell
                // The binding must already hold a connector; if it is null, this throws
                // NullPointerException.
                val w = m.connector!!
                // Same one-off lazy pattern as the EVSE rows, here with code 22 and the price
                // cell's key.
                val s = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(fragment, cell.key, 22)).value as PriceViewModel
                s.selectPrice(w, cell)

                m.setStation(s)
            }
            else -> {
                val k = first as TariffsActionBinding
                val connectorDisplayable = k.connectorDisplayable!!
                val s = fragment.viewModel.displayableMapper.connectorViewModel(connectorDisplayable, fragment.viewModel.viewModelStore)
                s.select(connectorDisplayable)
                // The listener is built from the connector view model after selection, with mode
                // 1.
                val z = StationDetailClickListener(s, 1)
                k.root.setOnClickListener(z)

            }
        }
    }
}
