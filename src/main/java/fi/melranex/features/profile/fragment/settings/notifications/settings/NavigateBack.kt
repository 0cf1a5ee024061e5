package fi.melranex.features.profile.fragment.settings.notifications.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun NotificationsSettingsViewModel.navigateBack() {
    // Starts navigation in a new coroutine, so this returns at once.
    launchJob {
        attachableA.navigateBack()
    }
}

/** The coroutine body of NotificationsSettingsViewModel.navigateBack, under the name it builds it by. */
internal class `NotificationsSettingsViewModel$navigateBack$1`(private val viewModel: NotificationsSettingsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.attachableA.navigateBack()
}
