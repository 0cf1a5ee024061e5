package eventlog

import analytics.AnalyticsTracker
import global.virta.SharedModel.Constant.AnalyticsEvents

/** Logs event under its own name. */
fun AnalyticsTracker.logEvent(event: AnalyticsEvents, params: Map<String, Any?>) =
    logEvent(event.name, params)
