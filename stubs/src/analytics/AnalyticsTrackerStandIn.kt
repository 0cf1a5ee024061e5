// Stand-in: the analytics service that the app's events go to can't be had, so the tracker that
// the program creates (SingleDefinitionFactory 21) writes each event to the log instead.
package analytics

import android.util.Log
import io.ktor.client.HttpClient

/** Builds the app's tracker over [client]; this stand-in sends nothing and logs each event. */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsTracker(client: HttpClient): AnalyticsTracker = object : AnalyticsTracker {
    override fun logEvent(name: String, params: Map<String, Any?>) {
        Log.i("AnalyticsTracker", "$name $params")
    }
}
