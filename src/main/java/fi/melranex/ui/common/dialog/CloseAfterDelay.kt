/*
 * Closes the owner by delegating straight to closeInner, without waiting.
 */
package fi.melranex.ui.common.dialog

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.close(owner: SolidLoadingClicks) {
    closeInner(owner)
}
