package app.tracing

import Bb.b_2
import okhttp3.Request

/**
 * Removes every header it is given from the request builder and adds it back
 * only when it is one of the Datadog trace headers.
 */
class DatadogHeaderInjector(
    @JvmField val requestBuilder: Request.Builder
) : b_2 {

    override fun put(key: String, value: String) {
        // Removing first drops any non-Datadog header, and makes a Datadog header replace an
        // earlier value instead of being added twice.
        requestBuilder.removeHeader(key)
        when (key) {
            "x-datadog-parent-id",
            "x-datadog-trace-id",
            "x-datadog-tags",
            "x-datadog-origin" -> requestBuilder.addHeader(key, value)
        }
    }
}
