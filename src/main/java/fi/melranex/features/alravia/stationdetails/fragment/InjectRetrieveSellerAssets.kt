package fi.melranex.features.alravia.stationdetails.fragment

import component.ComponentOwner
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import kotlin.jvm.internal.Lambda
import app.coroutines.BaseViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Provider for RetrieveSellerAssets. It is resolved anew on every invoke, with no qualifier and no
 * parameters.
 */
class InjectRetrieveSellerAssets(
    @JvmField val component: ComponentOwner,
) : Lambda<Any?>(0), Function0<Any?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val component = this.component
        // Resolves from the component's own scope when it has one, else from the holder's scope.
        return (if (component is BaseViewModel) component.koinScope2
        else component.getKoin().scopeRegistry.rootScope)
            .get<Any?>(RetrieveSellerAssets::class, null, null)
    }
}
