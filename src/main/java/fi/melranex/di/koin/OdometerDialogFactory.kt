/*
 * Builds an OdometerDialog from an OdometerLogic and a Context, each taken with scope.b. The
 * constructor takes the logic first and the context second.
 */
package fi.melranex.di.koin

import android.content.Context
import fi.melranex.features.odometer.OdometerDialog
import fi.melranex.features.odometer.OdometerLogic
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class OdometerDialogFactory : Function2<Scope, DefinitionParameters, OdometerDialog> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OdometerDialog {
        val odometerLogic: Any? = scope.b(null, OdometerLogic::class, null)
        val context: Any? = scope.b(null, Context::class, null)
        // Either cast throws if its value is null or not of the requested type.
        return OdometerDialog( odometerLogic as OdometerLogic, context as Context)
    }
}
