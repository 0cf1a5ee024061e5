package fi.melranex.features.profile.fragment.settings.notifications.info

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Either way out of the info screen counts as the info having been shown to this user. */
private suspend fun NotificationsInfoViewModel.leave() {
    notificationsStore.setInfoScreenAsShown()
    attachableA.closeCurrentNow()
}

/** The coroutine body of NotificationsInfoViewModel.close, under the name it builds it by. */
internal class `NotificationsInfoViewModel$close$1`(private val viewModel: NotificationsInfoViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.leave()
}

/**
 * The body of NotificationsInfoViewModel.enableAppNotifications: with the system permission given,
 * the user's choice is stored and the push token refreshed, then the screen closes.
 */
internal class `NotificationsInfoViewModel$enableAppNotifications$1`(private val viewModel: NotificationsInfoViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.attachableB.request()) {
            viewModel.notificationsStore.enable()
            runCatching { viewModel.firebaseTokenRepository.refresh() }
        }
        viewModel.leave()
    }
}
