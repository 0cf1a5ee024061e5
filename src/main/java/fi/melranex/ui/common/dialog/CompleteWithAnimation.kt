/*
 * Publishes the completion and animation texts, then signals cancel; animate chooses between an
 * upfront close signal and a delayed pendingFlow signal.
 */
package fi.melranex.ui.common.dialog

import fi.melranex.core.util.emitSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.completeWithAnimation(
    owner: SolidLoadingClicks,
    animate: Boolean,
    completionText: String,
    animationText: CharSequence,
) {
    if (animate) {
        owner.closeSignal.emitSignal()
    }
    owner.completionEvents.emit(completionText)
    owner.animationEvents.emit(animationText)
    if (!animate) {
        // launch returns at once, so cancelSignal fires before this delayed signal.
        launch { completeAnimationDelay(owner) }
    }
    owner.cancelSignal.emitSignal()
}
