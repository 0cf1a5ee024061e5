/*
 * Waits up to half a second for the owner's dismiss event.
 */
package fi.melranex.ui.common.dialog

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

internal suspend fun CoroutineScope.closeJoinDelay(owner: SolidLoadingClicks) {
    // No dismiss within 500 ms raises TimeoutCancellationException.
    withTimeout(0.5.seconds) {
        awaitDismiss(owner)
    }
}
