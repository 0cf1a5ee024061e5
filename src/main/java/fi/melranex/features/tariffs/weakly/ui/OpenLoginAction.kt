/*
 * Navigates, with no arguments, to the startup navigation destination through the view model's
 * attachable.
 */
package fi.melranex.features.tariffs.weakly.ui

import fi.melranex.R
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

class OpenLoginAction(private val viewModel: WeaklyTariffsViewModel) {

    suspend operator fun invoke() {
        viewModel.attachable.navigateWithoutArgs(DialogIconResource(R.id.startup_navigation))
    }
}
