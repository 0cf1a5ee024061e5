/*
 * Builds an AccountDeviceListAdapter from a ContextHolder and an AccountInfoLogic, each returned
 * by scope.b and cast to its type. The DefinitionParameters argument is never read.
 */
package fi.melranex.di.koin

import app.charging.ContextHolder
import chargehistory.AccountDeviceListAdapter
import fi.melranex.features.profile.logic.AccountInfoLogic
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class AccountDeviceListAdapterFactory : Function2<Scope, DefinitionParameters, AccountDeviceListAdapter> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountDeviceListAdapter {
        val contextHolder: Any? = scope.b(null, ContextHolder::class, null)
        val accountInfoLogic: Any? = scope.b(null, AccountInfoLogic::class, null)
        // Each cast throws if its scope.b call returned null or a value of another type, so no
        // adapter is built in that case.
        return AccountDeviceListAdapter( contextHolder as ContextHolder, accountInfoLogic as AccountInfoLogic)
    }
}
