package homesetup

import androidx.lifecycle.viewModelScope
import app.coroutines.BaseViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.CoroutineScope

/** The code-entry step's navigation (back, to the scan screen, on to the setup), which its actions launch in this scope. */
class HomeSetupEnterCodeManuallyViewModel(val attachable: NavigationViewModel) : BaseViewModel(0), CoroutineScope {
    override val coroutineContext get() = viewModelScope.coroutineContext
}
