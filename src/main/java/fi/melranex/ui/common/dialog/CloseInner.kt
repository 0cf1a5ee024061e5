package fi.melranex.ui.common.dialog

import fi.melranex.core.util.emitWhenSubscribed
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * Throws TimeoutCancellationException after one second; closeJoin turns that into a failed Result.
 */
internal suspend fun CoroutineScope.closeInner(owner: SolidLoadingClicks) {
    // Closing must not hang if nobody picks up the signal.
    withTimeout(1.seconds) {
        owner.pendingFlow.emitWhenSubscribed(Unit)
    }
}
