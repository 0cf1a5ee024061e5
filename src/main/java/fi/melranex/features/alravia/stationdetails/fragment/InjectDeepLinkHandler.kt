package fi.melranex.features.alravia.stationdetails.fragment

import component.ComponentOwner
import context.ContextHolder
import deeplink.DeepLinkHandler
import kotlin.jvm.internal.Lambda
import app.coroutines.BaseViewModel

/**
 * Provider for DeepLinkHandler. It is resolved on every invoke, with no qualifier and no
 * parameters.
 */
class InjectDeepLinkHandler(
    @JvmField val component: ComponentOwner,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val component = this.component
        // Uses the component's own scope when it is a BaseViewModel, else the context holder's
        // scope.
        return (if (component is BaseViewModel) component.koinScope
        else ((component as BaseViewModel).getKoin().contextHolder as ContextHolder).scope)
            .get(null, DeepLinkHandler::class, null)
    }
}
