/*
 * Returns a new ToolbarController on every call, taking nothing from the scope and ignoring the
 * parameters.
 */
package fi.melranex.di.koin

import app.listeners2.ToolbarController
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ToolbarControllerFactory : Function2<Scope, DefinitionParameters, ToolbarController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ToolbarController {
        return ToolbarController()
    }
}
