/*
 * Sets up a BinderAdapter with one nested binder for the station detail lists, picking the item
 * layout, displayable type and bind lambdas by mode. Mode 0 binds ConnectorDisplayable rows to the
 * connector item layout. Every other mode binds EvseDisplayable rows to the evse item layout,
 * after first storing the fragment's view model on the adapter. The row binders are
 * EvseBinderLambda and StationDetailCallback instances with mode numbers fixed per branch.
 */
package app.stationdetails

import adapters.BinderAdapter
import fi.melranex.R
import app.ui3.NestedAdapterProvider
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailCallback
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable

class BinderAdapterLambda(
    val fragment: StationDetailFragment,
    val provider: NestedAdapterProvider,
    val mode: Int
) : Function1<Any?, Unit> {
    /**
     * Defaults to mode 0, the connector layout.
     */
    constructor(provider: NestedAdapterProvider, fragment: StationDetailFragment) :
        this(fragment, provider, 0)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val on = p1 as BinderAdapter

                on.addNestedBinder(
                    R.layout.station_dialog_connector_item,
                    provider,
                    ConnectorDisplayable::class.java,
                    EvseBinderLambda(fragment, 2),
                    StationDetailCallback(fragment, 4)
                )
            }
            1 -> {
                val on = p1 as BinderAdapter

                on.putWeakValue(146, fragment.viewModel)

                on.addNestedBinder(
                    R.layout.station_dialog_evse_item,
                    provider,
                    EvseDisplayable::class.java,
                    EvseBinderLambda(fragment, 0),
                    StationDetailCallback(fragment, 2)
                )
            }
            else -> {
                // Every mode other than 0 or 1 lands here. It differs from mode 1 only in the mode
                // numbers handed to the two lambdas.
                val on = p1 as BinderAdapter

                on.putWeakValue(146, fragment.viewModel)

                on.addNestedBinder(
                    R.layout.station_dialog_evse_item,
                    provider,
                    EvseDisplayable::class.java,
                    EvseBinderLambda(fragment, 1),
                    StationDetailCallback(fragment, 3)
                )
            }
        }
    }
}
