/*
 * Runs one of three setup steps on an untyped target, with the step picked by index: 0 registers
 * tariff cell binders on a BinderAdapter, 1 adds spacing decoration to a connector list binding,
 * and any other index adds a decoration to an EVSE list. ScannedEvseBinderLambda passes 1 for
 * connector rows and 2 for EVSE rows. Case 0 wires TariffsBindingLambda cases 1 and 2 to price and
 * action cells. A target of the wrong type for its index fails with a ClassCastException.
 */
package app.evse.flow

import adapters.BinderAdapter
import adapters.EmptyBindAction
import app.ui.decoration.TypeSpacingDecoration
import app.databinding.EvseListBinding
import app.databinding.StationDetailsBinding5
import extensions.FragmentNavigationHelper
import fi.melranex.features.qr.ScannedEvseResultFragment
import fi.melranex.features.tariffs.weakly.cells.PlusCell
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.SeparatorCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell

class BinderAdapterLambda(private val fragment: ScannedEvseResultFragment, private val index: Int) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when(index){
            // Registers the tariff cell binders
            0 -> {
                val adapter = target as BinderAdapter
                adapter.addBinder(2131558465, PriceCell::class.java, TariffsBindingLambda(fragment, 1))
                // Plus and separator cells share this one EmptyBindAction instance.
                val emptyBind = EmptyBindAction
                adapter.addBinder(2131558461, PlusCell::class.java, emptyBind)
                adapter.addBinder(2131558462, SeparatorCell::class.java, emptyBind)
                adapter.addBinder(2131558464, TariffsActionCell::class.java, TariffsBindingLambda(fragment, 2))
            }
            1 -> fragment.apply {
                val connectorBinding = target as StationDetailsBinding5
                // Only the first spacing value comes from a dimension resource; the other three
                // are getDimensionOrZero(0), and the decoration is keyed to TariffsActionCell.
                FragmentNavigationHelper.setItemDecoration(
                    connectorBinding.connectorList,
                    TypeSpacingDecoration(getDimensionOrZero(2131166105), getDimensionOrZero(0), getDimensionOrZero(0), getDimensionOrZero(0), TariffsActionCell::class)
                )
            }
            else -> {
                // Every index other than 0 and 1 lands here, so this cast assumes the caller
                // passed 2 with an EvseListBinding.
                val y = target as EvseListBinding
                val r = com.bumptech.glide.e_2.c(fragment, 2131166096)
                y.list.addItemDecoration(r)
            }
        }
    }
}
