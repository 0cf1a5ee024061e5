/*
 * Builds an AccountHistoryAdapter around the DataFlowDelegate returned by scope.b and ignores the
 * parameters argument.
 */
package fi.melranex.di.koin

import chargehistory.DataFlowDelegate
import fi.melranex.features.profile.fragment.AccountHistoryAdapter
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class AccountHistoryAdapterFactory : Function2<Scope, DefinitionParameters, AccountHistoryAdapter> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountHistoryAdapter {
        val dataFlowDelegate: Any? = scope.b(null, DataFlowDelegate::class, null)
        // The cast throws on a null or differently typed result, so the adapter is never built
        // without a delegate.
        return AccountHistoryAdapter( dataFlowDelegate as DataFlowDelegate)
    }
}
