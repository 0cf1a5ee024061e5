/*
 * Creates an AuthorisationDialog from the Context returned by scope.b. The parameters argument
 * goes unused, which is why the unused-parameter warning is suppressed.
 */
package fi.melranex.di.koin

import android.content.Context
import app.ui.AuthorisationDialog
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class AuthorisationDialogFactory : Function2<Scope, DefinitionParameters, AuthorisationDialog> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthorisationDialog {
        val context: Any? = scope.b(null, Context::class, null)
        return AuthorisationDialog( context as Context)
    }
}
