/*
 * When step 4 completes while installFlow is activated, it opens a dialog built from this view
 * model.
 */
package fi.melranex.features.ixretra

import dialog.DialogFactory
import app.ui.ActivatedState

internal fun HomeSetupViewModel.onComplete(step: Int) = launchJob {
    if (step == 4) {
        if (installFlow.value is ActivatedState) {
            attachable.navigateWithoutArgs(DialogFactory.create(
                this@onComplete
            ))
        }
    }
}
