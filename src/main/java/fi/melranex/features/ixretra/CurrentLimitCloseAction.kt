/*
 * Calls navigateToStart on the attachable of the aliased view model and returns its result, with
 * no other work.
 */
package fi.melranex.features.ixretra

import app.ui.CodeInputHandler as HomeSetupSelectCurrentLimitViewModel

internal class CurrentLimitCloseAction(private val viewModel: HomeSetupSelectCurrentLimitViewModel) {
    suspend operator fun invoke() = viewModel.attachable.navigateToStart()
}
