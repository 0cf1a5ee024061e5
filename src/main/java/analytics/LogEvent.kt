package analytics

import eventlog.logEvent
import global.virta.SharedModel.Constant.AnalyticsEvents

/** Logs one analytics event with its parameters through the tracker. */
fun logEvent(tracker: AnalyticsTrackerWrapper, event: AnalyticsEvents, params: Map<String, Any?>) =
    tracker.logEvent(event, params)
