package app.navigation

import fi.melranex.core.util.createSignal
import fi.melranex.refactor.navigation.CommonDialogArgs
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The button clicks and the dismissal of the common dialog: CommonDialogViewModel emits them, and
 * the view model that asked for the dialog runs its callbacks on them.
 */
class DialogEvents {
    val positiveRequests: MutableSharedFlow<CommonDialogArgs> = createSignal()
    val negativeRequests: MutableSharedFlow<CommonDialogArgs> = createSignal()
    val dismissRequests: MutableSharedFlow<CommonDialogArgs> = createSignal()

    /** The request that last asked for each dialog: a press on a dialog runs only that request's callbacks. */
    val latest: MutableMap<CommonDialogArgs, Any> = ConcurrentHashMap()
}
