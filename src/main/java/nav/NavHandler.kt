package nav

import fi.melranex.refactor.navigation.ErrorWithHelpDialogArgs
import kotlinx.coroutines.flow.MutableSharedFlow

/** The error-with-help dialogs that a flow's screens ask their host view model to show (RegistrationViewModel). */
class NavHandler {
    @JvmField
    val updates = MutableSharedFlow<ErrorWithHelpDialogArgs>(extraBufferCapacity = 1)
}
