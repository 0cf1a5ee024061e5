/*
 * Binds one row of a nested station detail list according to mode. Modes 0 and 1 take an
 * EvseListBinding with an EvseDisplayable, and any other mode takes a StationDetailsBinding5 with
 * a ConnectorDisplayable. Each branch obtains a view model through ViewModelInitializer keyed by
 * the item's id, selects the item on it and hands it to the binding. BinderAdapterLambda passes
 * mode 2 for connector rows and 0 or 1 for evse rows.
 */
package app.stationdetails

import adapters.BinderAdapter
import app.databinding.StationDetailsBinding5
import app.databinding.EvseListBinding
import chargehistory.ViewModelInitializer
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import kotlin.LazyThreadSafetyMode

class EvseBinderLambda(
    val fragment: StationDetailFragment,
    val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val binding = p1 as EvseListBinding
                val evse = p2 as EvseDisplayable
                val adapter = p3 as BinderAdapter

                // The Lazy is read at once and not kept, so the initializer runs on every
                // invocation. Modes 0 and 1 differ only in its last argument, 18 versus 19.
                val viewModel = lazy(
                    LazyThreadSafetyMode.NONE,
                    ViewModelInitializer(fragment, evse.id, 18)
                ).value as EvseViewModel
                viewModel.select(evse)
                binding.setConnector(viewModel)
            }
            1 -> {
                val binding = p1 as EvseListBinding
                val evse = p2 as EvseDisplayable
                val adapter = p3 as BinderAdapter

                val viewModel = lazy(
                    LazyThreadSafetyMode.NONE,
                    ViewModelInitializer(fragment, evse.id, 19)
                ).value as EvseViewModel
                viewModel.select(evse)
                binding.setConnector(viewModel)
            }
            else -> {
                val binding = p1 as StationDetailsBinding5
                val displayable = p2 as ConnectorDisplayable
                val adapter = p3 as BinderAdapter

                val viewModel = lazy(
                    LazyThreadSafetyMode.NONE,
                    ViewModelInitializer(fragment, displayable.localConnectorId, 17)
                ).value as ConnectorViewModel
                viewModel.select(displayable)
                binding.setStation(viewModel)
                // Only the connector branch also gives the binding the fragment's own view model
                // alongside the connector one.
                binding.setFragment(fragment.viewModel)
            }
        }
    }
}
