package fi.melranex.features.ixretra

import dialog.DialogFactory
import app.ui.ActivatedState

internal suspend fun HomeSetupViewModel.onComplete(step: Int) {
    // Only step 4 reacts, and only while installFlow is ActivatedState.
    if (step == 4) {
        if (installFlow.value is ActivatedState) {
            attachable.navigateWithoutArgs(DialogFactory.create(
                this@onComplete
            ))
        }
    }
}
