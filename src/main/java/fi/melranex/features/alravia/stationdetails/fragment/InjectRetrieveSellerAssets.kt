package fi.melranex.features.alravia.stationdetails.fragment

import component.ComponentOwner
import context.ContextHolder
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import kotlin.jvm.internal.Lambda
import app.coroutines.BaseViewModel

/**
 * Provider for RetrieveSellerAssets. It is resolved anew on every invoke, with no qualifier and no
 * parameters.
 */
class InjectRetrieveSellerAssets(
    @JvmField val component: ComponentOwner,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val component = this.component
        // Resolves from the component's own scope when it has one, else from the holder's scope.
        return (if (component is BaseViewModel) component.koinScope
        else ((component as BaseViewModel).getKoin().contextHolder as ContextHolder).scope)
            .get(null, RetrieveSellerAssets::class, null)
    }
}
