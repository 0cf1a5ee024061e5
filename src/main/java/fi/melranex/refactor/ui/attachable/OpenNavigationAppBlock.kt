/*
 * Records a navigateTo analytics event with both coordinates as strings. It then asks the Google
 * Maps app to start navigation to them through a google.navigation VIEW intent, started from the
 * context urlViewModel supplies.
 */
package fi.melranex.refactor.ui.attachable

import analytics.logEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import logging.logWarning

internal class OpenNavigationAppBlock(
    private val viewModel: NavigationViewModel,
    private val latitude: Double,
    private val longitude: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val latStr = latitude.toString()
        val longStr = longitude.toString()
        logEvent(viewModel.navigationRepository, app.constant.AnalyticsEvents.navigateTo, mapOf("latitude" to latStr, "longitude" to longStr))
        val intent = Intent("android.intent.action.VIEW").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Double.toString gives the URI text, e.g. latitude 60.17 and longitude 24.94 give
            // google.navigation:q=60.17,24.94.
            data = Uri.parse("google.navigation:q=$latitude,$longitude")
            // Pinning the Maps package means a device without it raises ActivityNotFoundException,
            // which is logged and swallowed below.
            setPackage("com.google.android.apps.maps")
        }
        val context: Context = viewModel.urlViewModel.awaitAttached()
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logWarning("startSafeActivity: cannot open the intent=" + intent.action)
        }
    }
}
