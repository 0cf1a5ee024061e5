/*
 * Configures a BinderAdapter for the scanned-EVSE screen's nested lists. Index 0 stores the screen
 * view model in the adapter under key 146 and adds the EVSE row binder; index 1 adds the connector
 * row binder. The two public constructors differ only in parameter order, and that order is what
 * picks the index. Each binder pairs NestedBindingLambda for item binding with BinderAdapterLambda
 * for row setup, both built on the same fragment.
 */
package app.evse.flow

import adapters.BinderAdapter
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.qr.ScannedEvseResultFragment
import app.ui3.NestedAdapterProvider

class ScannedEvseBinderLambda private constructor(
    private val index: Int,
    private val fragment: ScannedEvseResultFragment,
    private val callback: NestedAdapterProvider,
) : (BinderAdapter) -> Unit {

    // Binds the EVSE items of the scanned station
    constructor(fragment: ScannedEvseResultFragment, callback: NestedAdapterProvider) : this(0, fragment, callback)

    // Binds the connector items of an EVSE
    constructor(callback: NestedAdapterProvider, fragment: ScannedEvseResultFragment) : this(1, fragment, callback)

    override fun invoke(adapter: BinderAdapter) {
        when (index) {
            0 -> {
                adapter.putWeakValue(146, fragment.viewModel)
                adapter.addNestedBinder(
                    2131558756, callback, EvseDisplayable::class.java,
                    NestedBindingLambda(fragment, 1), BinderAdapterLambda(fragment, 2)
                )
            }
            else -> {
                // Connector rows use NestedBindingLambda case 0 and BinderAdapterLambda case 1,
                // the spacing-decoration case.
                adapter.addNestedBinder(
                    2131558755, callback, ConnectorDisplayable::class.java,
                    NestedBindingLambda(fragment, 0), BinderAdapterLambda(fragment, 1)
                )
            }
        }
    }
}
