package eventlog

import analytics.AnalyticsTracker
import app.constant.AnalyticsEvents

/** Logs event under its own name. */
fun AnalyticsTracker.logEvent(event: AnalyticsEvents, params: Map<String, Any?>) =
    logEvent(event.name, params)
