/*
 * Returns a deferred factory. When called, it maps kind to a view model class and resolves that
 * class for the fragment. Any kind except 5 or 6 throws IllegalArgumentException only then, not
 * when the factory is built.
 */
package app.lambdas

import androidx.lifecycle.ViewModel
import fi.melranex.features.odometer.OdometerSettingsViewModel
import fi.melranex.refactor.authentication.AuthenticationSelectAccountViewModel
import ui.ScopedFragment

/** The view model that [kind] names, resolved as chargehistory.ViewModelInitializer resolves it. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> ViewModelInitializer(fragment: ScopedFragment, kind: Int): () -> T = {
    val viewModelClass = when (kind) {
        5 -> OdometerSettingsViewModel::class
        6 -> AuthenticationSelectAccountViewModel::class
        else -> throw IllegalArgumentException("kind $kind")
    }
    chargehistory.ViewModelInitializer.resolve(fragment, viewModelClass, null) as T
}
