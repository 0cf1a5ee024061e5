/*
 * Checks whether push notifications are usable and, if not, tries to get them. It returns true at
 * once when both the permission check and the system notification switch pass. Otherwise it either
 * runs the system POST_NOTIFICATIONS prompt through permissionViewModel or shows the
 * go-to-settings dialog. It then records that the prompt was shown.
 */
package fi.melranex.refactor.ui.attachable

import android.Manifest
import android.os.Build
import kotlinx.coroutines.CoroutineScope

internal class PushPermissionViewModelRequest(
    private val viewModel: PushPermissionViewModel,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val enabled = viewModel.isSystemNotificationsEnabled()

        val activity = viewModel.activity()

        if (viewModel.hasPermissions() && enabled) {
            return true
        }

        // Once the system no longer shows the prompt, the user is sent to the system settings instead
        val granted = if (Build.VERSION.SDK_INT >= 33) {
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // This is reached only on API 33+ when no rationale is pending: a set flag leads
                // to the settings dialog, otherwise the system prompt's result is returned.
                if (viewModel.isPermissionShown()) {
                    viewModel.showGoToSystemSettingsDialog()
                    false
                } else {
                    viewModel.permissionViewModel.invoke(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                viewModel.showGoToSystemSettingsDialog()
                false
            }
        } else {
            viewModel.showGoToSystemSettingsDialog()
            false
        }

        // This runs on every path past the early return, including after the settings dialog.
        viewModel.savePermissionShown()
        return granted
    }
}
