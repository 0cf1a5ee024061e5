/*
 * Opens the system app-details settings screen for this app's own package. It waits for
 * urlViewModel to supply an attached context and logs a warning instead of throwing when no
 * activity handles the intent.
 */
package fi.melranex.refactor.ui.attachable

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import logging.logWarning

internal class OpenSettingsApplicationDetailsBlock(
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val context: Context = viewModel.urlViewModel.awaitAttached()
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        // NEW_TASK is needed when the context is not an activity, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logWarning("startSafeActivity: cannot open the intent=" + intent.action)
        }
    }
}
