package fi.melranex.ui.common.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * runCatching turns a timeout into a failed Result instead of throwing.
 */
internal suspend fun CoroutineScope.closeJoin(owner: SolidLoadingClicks) = runCatching {
    // Wait for the dismiss event while closing.
    val job = launch { closeJoinDelay(owner) }
    closeInner(owner)
    // A timed-out child counts as cancelled, so join returns normally.
    job.join()
}
