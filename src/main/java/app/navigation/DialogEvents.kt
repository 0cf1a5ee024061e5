package app.navigation

import fi.melranex.core.util.createSignal
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The button clicks and the dismissal of the common dialog: CommonDialogViewModel emits them, and
 * the view model that asked for the dialog runs its callbacks on them.
 */
class DialogEvents {
    val positiveRequests: MutableSharedFlow<Unit> = createSignal()
    val negativeRequests: MutableSharedFlow<Unit> = createSignal()
    val dismissRequests: MutableSharedFlow<Unit> = createSignal()
}
