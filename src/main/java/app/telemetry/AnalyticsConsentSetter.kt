package app.telemetry

/** Stores the user's analytics consent; AnalyticsConsentWriter keeps it on the device. */
interface AnalyticsConsentSetter {
    suspend fun setAnalyticsEnabled(enabled: Boolean)
}
