/*
 * Opens web links for the attached activity, either in a Custom Tab or by handing a VIEW intent to
 * an app that can handle it, with the Custom Tab as fallback.
 */
package fi.melranex.refactor.ui.attachable

import app.activityresult.ComponentActivityBinding
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class UrlViewModel : ComponentActivityBinding() {

    suspend fun openUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(awaitAttached(), Uri.parse(url))
    }

    suspend fun openExternalUrl(urlString: String) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(urlString))
        val context = awaitAttached()
        // resolveActivity returns null when no installed activity matches the intent, which sends
        // the link to openUrl instead.
        val resolvedActivity = intent.resolveActivity(context.packageManager)
        if (resolvedActivity != null) {
            awaitAttached().startActivity(intent)
        } else {
            // No app can handle the link directly, fall back to a custom tab.
            openUrl(url = urlString)
        }
    }

}
