/*
 * Logs a linkOpened analytics event for url, then starts a VIEW intent that declares the url as a
 * PDF, so an app registered for application/pdf can open it.
 */
package fi.melranex.refactor.ui.attachable

import analytics.logEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import logging.logWarning

internal class OpenPdfBlock(
    private val viewModel: NavigationViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        logEvent(viewModel.navigationRepository, app.constant.AnalyticsEvents.linkOpened, mapOf("url" to url))
        val intent = Intent("android.intent.action.VIEW").apply {
            // setDataAndType sets both at once; Intent.setData alone would clear a previously set
            // type.
            setDataAndType(Uri.parse(url), "application/pdf")
        }
        val context: Context = viewModel.urlViewModel.awaitAttached()
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logWarning("startSafeActivity: cannot open the intent=" + intent.action)
        }
    }
}
