/*
 * Navigates to the "AllowNotifications" dialog, which has positive, negative and neutral buttons.
 * Each button's handler shares the same CancellableContinuation<Boolean>. The positive handler
 * sends the user to the system settings and resumes cont with the rechecked state. The negative
 * and neutral handlers resume it with false. Whoever holds cont stays suspended until one button
 * completes it.
 */
package fi.melranex.refactor.ui.attachable

import fi.melranex.R
import fi.melranex.refactor.navigation.dialogRequest
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

internal class PushPermissionViewModelShowGoToSystemSettingsDialog(
    private val viewModel: PushPermissionViewModel,
    private val cont: CancellableContinuation<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationViewModel.navigateWithBuilder(
            viewModel.dialogRequest(
                id = "AllowNotifications",
                bodyRes = R.string.ALLOW_NOTIFICATIONS_NOTIFICATION_PERMISSION_BODY,
                positiveRes = R.string.ENABLE_NOTIFICATIONS_NOTIFICATION_PERMISSION_YES_BUTTON,
                negativeRes = R.string.ALLOW_NOTIFICATIONS_NOTIFICATION_PERMISSION_DONT_NOTIFY_BUTTON,
                neutralRes = R.string.RECOMMEND_LATER_TO_A_FRIEND_STATUS_BAR_NOT_NOW,
                onPositive = PushPermissionViewModelShowGoToSystemSettingsDialog1(viewModel, cont),
                onNegative = PushPermissionViewModelShowGoToSystemSettingsDialog2(cont),
                onNeutral = PushPermissionViewModelShowGoToSystemSettingsDialog3(cont),
            ),
        )
    }
}
