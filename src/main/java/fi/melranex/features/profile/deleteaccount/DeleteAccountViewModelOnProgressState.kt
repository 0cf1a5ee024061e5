/*
 * Turns a deletion progress state into navigation. NONE shows an info dialog, LOADING shows a
 * titled progress dialog and pairs dialog dismissal with a fixed navigation action, and SUCCESS
 * closes the dialog after a short pause. Any other state does nothing.
 */
package fi.melranex.features.profile.deleteaccount

import dialog.DialogFactory
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.delay
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun DeleteAccountViewModel.onProgressState(state: DeleteAccountViewModel.ProgressState) {
    when (state) {
        DeleteAccountViewModel.ProgressState.NONE -> {
            navigationHandler.navigateWithoutArgs(
                commonDialog("Info", messageRes = 2132017487),
            )
        }

        DeleteAccountViewModel.ProgressState.LOADING -> {
            // This runs before the dialog is shown, linking the dismissState flow to the
            // navigation action.
            launchIn(
                { navigationHandler.navigateWithoutArgs(ActionDirections(2131361886)) },
                dialogManager.dismissState,
            )
            navigationHandler.navigateWithoutArgs(DialogFactory.create(this, title = navigator.getString(2132017488)))
        }

        DeleteAccountViewModel.ProgressState.SUCCESS -> {
            // Waits 300 ms before closing, so the dialog stays visible briefly after success.
            delay(300.milliseconds)
            dialogManager.close()
        }
        else -> {}
    }
}
