/*
 * Opens a dialog built by the dialog factory only while the email change is still in progress;
 * otherwise does nothing.
 */
package fi.melranex.features.profile.account

import dialog.DialogFactory
import app.account.ui.EditEmailViewModel

internal suspend fun EditEmailViewModel.onComplete() {
    val value = inProgress.value
    if (value) {
        navigationViewModel.navigateWithoutArgs(DialogFactory.createDialog(this, null, null, null, null, false, 511))
    }
}
