package fi.melranex.refactor.ui.attachable

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.logWarning

internal class OpenSettingsAwaitBlock(
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Both hosts are awaited first, so the block suspends until each is attached.
        val activity = viewModel.pushPermissionModel.awaitAttached()
        val context: Context = viewModel.urlViewModel.awaitAttached()
        // Completes once the activity has been left for the settings screen and shown again.
        val job = scope.launch {
            // ON_RESUME is awaited only after an ON_PAUSE has been seen, so the resume the
            // activity is already in does not count.
            activity.lifecycle.eventFlow
                .filter { it == Lifecycle.Event.ON_PAUSE }
                .first()

            activity.lifecycle.eventFlow
                .filter { it == Lifecycle.Event.ON_RESUME }
                .first()
        }

        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logWarning("startSafeActivity: cannot open the intent=" + intent.action)
            job.cancel()
        }
        // Suspends the caller until that pause and resume happen; if startActivity threw, the wait
        // has been cancelled and this returns at once.
        job.join()
    }
}
