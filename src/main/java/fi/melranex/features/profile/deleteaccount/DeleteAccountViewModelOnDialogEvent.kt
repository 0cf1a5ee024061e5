/*
 * Any dialog event, whatever its contents, leads to navigation to one fixed action destination.
 */
package fi.melranex.features.profile.deleteaccount

import app.flow3.DialogEvent
import androidx.navigation.ActionOnlyNavDirections as ActionDirections

private suspend fun DeleteAccountViewModel.onDialogEvent(event: DialogEvent) {
    navigationHandler.navigateWithoutArgs(
        ActionDirections(2131361886),
    )
}
