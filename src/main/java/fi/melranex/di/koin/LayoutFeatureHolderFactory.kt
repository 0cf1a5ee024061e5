/*
 * Returns a new LayoutFeatureHost on each call, imported here under the alias LayoutFeatureHolder.
 * It reads neither the scope nor the parameters.
 */
package fi.melranex.di.koin

import fi.melranex.ui.base.layoutfeature.LayoutFeatureHost as LayoutFeatureHolder
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class LayoutFeatureHolderFactory : Function2<Scope, DefinitionParameters, LayoutFeatureHolder> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LayoutFeatureHolder {
        return LayoutFeatureHolder()
    }
}
