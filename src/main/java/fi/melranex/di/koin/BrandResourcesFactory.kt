/*
 * Koin factory that wraps the scope's BrandResources in a BrandResourcesImpl.
 */
package fi.melranex.di.koin

import app.ui.helpers.BrandResources
import branding.BrandResourcesImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BrandResourcesFactory: (Scope, ParametersHolder) -> Any = { scope, _ ->
    val resources = scope.get<BrandResources>()
    BrandResourcesImpl(resources)
}
