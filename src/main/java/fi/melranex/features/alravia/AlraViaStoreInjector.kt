/*
 * Resolves a PublicChargeStore from Koin on every call, using the component's own koinScope when
 * it is a BaseViewModel and the Koin root scope for any other component.
 */
package fi.melranex.features.alravia

import app.coroutines.BaseViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope
import publicstate.PublicChargeStore

public final class AlraViaStoreInjector(private val component: KoinComponent) : () -> Any? {
    public override operator fun invoke(): Any? {
        val koinScope: Scope =
            if (component is BaseViewModel) component.koinScope else component.getKoin().scopeRegistry.rootScope
        return koinScope.get<PublicChargeStore>(PublicChargeStore::class, null, null)
    }
}
