package fi.melranex.features.ixretra

import app.coroutines.BaseViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** The setup's last step: its back press leaves the finished setup. */
class HomeSetupSuccessViewModel(private val attachable: NavigationViewModel) : BaseViewModel() {

    fun close() {
        launchJob {
            attachable.navigateToStart()
            attachable.closeCurrentNow()
        }
    }
}
