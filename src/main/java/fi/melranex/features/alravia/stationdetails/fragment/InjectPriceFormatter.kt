package fi.melranex.features.alravia.stationdetails.fragment

import component.ComponentOwner
import app.ui.helpers.PriceFormatter
import kotlin.jvm.internal.Lambda
import app.coroutines.BaseViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Provider for PriceFormatter. It is resolved on every invoke, with no qualifier and no
 * parameters.
 */
class InjectPriceFormatter(
    @JvmField val component: ComponentOwner,
) : Lambda<Any?>(0), Function0<Any?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val component = this.component
        // Uses the component's own scope when it is a BaseViewModel, else Koin's root
        // scope.
        return (if (component is BaseViewModel) component.koinScope2
        else component.getKoin().scopeRegistry.rootScope)
            .get<Any?>(PriceFormatter::class, null, null)
    }
}
