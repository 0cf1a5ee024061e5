/*
 * Returns a new LayoutFeature on every call and needs nothing from either the scope or the
 * parameters.
 */
package fi.melranex.di.koin

import fi.melranex.ui.base.layoutfeature.LayoutFeature
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class LayoutFeatureFactory : Function2<Scope, DefinitionParameters, LayoutFeature> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LayoutFeature {
        return LayoutFeature()
    }
}
