package analytics

/** Records the app's analytics events, each a name with its parameters. */
interface AnalyticsTracker {
    fun logEvent(name: String, params: Map<String, Any?>)
}
