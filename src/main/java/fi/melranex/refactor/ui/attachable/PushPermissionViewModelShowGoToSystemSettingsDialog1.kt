/*
 * Handles the positive button: after the user returns from the system settings, it resumes cont
 * with true only if both checks now pass.
 */
package fi.melranex.refactor.ui.attachable

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PushPermissionViewModelShowGoToSystemSettingsDialog1(
    private val viewModel: PushPermissionViewModel,
    private val cont: CancellableContinuation<Boolean>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.navigationViewModel.openSettingsAwait()

        // cont may have been cancelled or resumed while settings were open, and resuming it twice
        // would throw.
        if (!cont.isActive) {
            return
        }

        // Re-checks the state after returning from the system settings
        val hasPermissions = viewModel.hasPermissions()

        val enabled = viewModel.isSystemNotificationsEnabled()
        cont.resume(hasPermissions && enabled)
    }
}
