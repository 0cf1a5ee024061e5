package tracking

import analytics.AnalyticsTracker
import app.constant.AnalyticsEvents

/** Logs [event] under its own name. */
fun AnalyticsTracker.trackEvent(event: AnalyticsEvents, params: Map<String, Any?> = emptyMap()) = logEvent(event.name, params)

/** [trackEvent] with its parameters, under the name the account screens call. */
fun AnalyticsTracker.trackEventWithParams(event: AnalyticsEvents, params: Map<String, Any?>) = trackEvent(event, params)
