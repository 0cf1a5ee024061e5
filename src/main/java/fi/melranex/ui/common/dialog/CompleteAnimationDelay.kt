/*
 * Waits 1.5 seconds, then signals the owner's pendingFlow; completeWithAnimation launches this
 * only when animate is false.
 */
package fi.melranex.ui.common.dialog

import fi.melranex.core.util.emitSignal
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.completeAnimationDelay(owner: SolidLoadingClicks) {
    delay(1500.milliseconds)
    owner.pendingFlow.emitSignal()
}
