/*
 * Builds a DataFlowDelegate from three values taken with scope.b, a RetrieveUser, a Context and a
 * PriceFormatter, and passes them to the constructor in that order.
 */
package fi.melranex.di.koin

import android.content.Context
import chargehistory.DataFlowDelegate
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import app.ui.helpers.PriceFormatter
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class DataFlowDelegateFactory : Function2<Scope, DefinitionParameters, DataFlowDelegate> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DataFlowDelegate {
        val retrieveUser: Any? = scope.b(null, RetrieveUser::class, null)
        val context: Any? = scope.b(null, Context::class, null)
        val priceFormatter: Any? = scope.b(null, PriceFormatter::class, null)
        // The arguments are positional, so their order must match the constructor. Any null or
        // mistyped value makes its cast throw.
        return DataFlowDelegate( retrieveUser as RetrieveUser,context as Context,priceFormatter as PriceFormatter)
    }
}
