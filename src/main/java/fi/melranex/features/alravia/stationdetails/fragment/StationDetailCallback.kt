/*
 * Runs one of several fragment callbacks, chosen by the fixed id given at construction. Id 0
 * ignores its value and shows a loading error inside the fragment's lifecycle scope. Id 1
 * registers cell binders on a BinderAdapter. Ids 2 and 3 add the same item decoration to an EVSE
 * list, and any other id adds a TypeSpacingDecoration to the details binding's connector list.
 * Each branch casts the incoming value to the type it expects, so a caller passing the wrong
 * object for an id gets a ClassCastException.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import adapters.BinderAdapter
import adapters.EmptyBindAction
import app.stationdetails.PriceBindingLambda
import app.ui.decoration.TypeSpacingDecoration
import app.databinding.EvseListBinding
import app.databinding.StationDetailsBinding5
import fi.melranex.features.tariffs.weakly.cells.PlusCell
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.SeparatorCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView
import fi.melranex.refactor.utils.launchInLifecycleScope

/**
 * Callbacks of [StationDetailFragment]; [id] selects which one this instance runs.
 */
class StationDetailCallback(
    private val stationDetailFragment: StationDetailFragment,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // Error callback: recovers inside the fragment's lifecycle scope
                stationDetailFragment.launchInLifecycleScope {
                    stationDetailFragment.showLoadingError()
                }
            }
            1 -> {
                val provider = value as BinderAdapter
                // Each addBinder call pairs a numeric id with a cell class and a bind action.
                // Price and TariffsAction cells bind through PriceBindingLambda with different
                // ids, while Plus and Separator cells use EmptyBindAction.
                provider.addBinder(2131558465, PriceCell::class.java, PriceBindingLambda(stationDetailFragment, 0))
                provider.addBinder(2131558461, PlusCell::class.java, EmptyBindAction)
                provider.addBinder(2131558462, SeparatorCell::class.java, EmptyBindAction)
                provider.addBinder(2131558464, TariffsActionCell::class.java, PriceBindingLambda(stationDetailFragment, 1))
            }
            2 -> {
                val binding = value as EvseListBinding
                val connectorRecycler: CommonRecyclerView = binding.list
                connectorRecycler.addItemDecoration(com.bumptech.glide.e_2.c(stationDetailFragment, 2131166096))
            }
            // Identical to id 2, so either id gives an EVSE list the same decoration.
            3 -> {
                val binding = value as EvseListBinding
                val connectorRecycler: CommonRecyclerView = binding.list
                connectorRecycler.addItemDecoration(com.bumptech.glide.e_2.c(stationDetailFragment, 2131166096))
            }
            else -> {
                val binding = value as StationDetailsBinding5
                val recyclerPrices: CommonRecyclerView = binding.connectorList
                // The decoration gets one dimension read from a resource, three from
                // getDimensionOrZero(0), and TariffsActionCell as the cell class it applies to.
                recyclerPrices.addItemDecoration(
                    TypeSpacingDecoration(
                        stationDetailFragment.getDimensionOrZero(2131166105),
                        stationDetailFragment.getDimensionOrZero(0),
                        stationDetailFragment.getDimensionOrZero(0),
                        stationDetailFragment.getDimensionOrZero(0),
                        TariffsActionCell::class,
                    )
                )
            }
        }
    }
}
