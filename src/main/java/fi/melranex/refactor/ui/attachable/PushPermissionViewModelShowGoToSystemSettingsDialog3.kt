/*
 * Handles the neutral button: it resumes cont with false, but only while cont is still active, so
 * it never resumes twice.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PushPermissionViewModelShowGoToSystemSettingsDialog3(
    private val cont: CancellableContinuation<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (cont.isActive) {
            cont.resume(false)
        }
    }
}
