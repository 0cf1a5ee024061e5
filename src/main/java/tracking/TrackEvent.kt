package tracking

import analytics.AnalyticsTracker
import app.constant.AnalyticsEvents

/** Logs [event] under its own name. */
fun AnalyticsTracker.trackEvent(event: AnalyticsEvents, params: Map<String, Any?> = emptyMap()) = logEvent(event.name, params)
