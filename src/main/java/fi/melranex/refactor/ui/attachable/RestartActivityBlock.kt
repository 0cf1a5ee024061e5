/*
 * Restarts the attached activity without animation by finishing it, starting a new instance of the
 * same class and passing zero transition animations; an activity already finishing is left alone.
 */
package fi.melranex.refactor.ui.attachable

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

internal class RestartActivityBlock(
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val activity = viewModel.pushPermissionModel.awaitAttached()
        if (activity.isFinishing) {
            return
        }

        activity.finish()
        activity.startActivity(
            Intent(activity, activity.javaClass)
        )
        activity.overridePendingTransition(0, 0)
    }
}
