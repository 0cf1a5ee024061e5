/*
 * Resolves RetrieveReservations from Koin per call, taking koinScope2 from a BaseViewModel
 * component and the Koin root scope from any other component.
 */
package fi.melranex.features.alravia

import app.coroutines.BaseViewModel
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

public final class RetrieveReservationsInjector(private val component: KoinComponent) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    public override operator fun invoke(): Any? {
        val koinScope: Scope =
            if (component is BaseViewModel) component.koinScope2 else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached here, so each invocation does a fresh lookup in the chosen scope.
        return koinScope.get<RetrieveReservations>(RetrieveReservations::class, null, null)
    }
}
