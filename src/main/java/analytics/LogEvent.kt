package analytics

import eventlog.logEvent
import app.constant.AnalyticsEvents

/** Logs one analytics event with its parameters through the tracker. */
fun logEvent(tracker: AnalyticsTrackerWrapper, event: AnalyticsEvents, params: Map<String, Any?> = emptyMap()) =
    tracker.logEvent(event, params)
