package app.telemetry

import com.datadog.android.event.EventMapper
import com.datadog.android.rum.model.ErrorEvent

/**
 * Drops error events whose message starts with one of [ignoredMessages], ignoring case.
 */
class EventMessageFilter(
    private val ignoredMessages: List<String>
): EventMapper<ErrorEvent> {

    override fun map(event: ErrorEvent): ErrorEvent? {
        for (message in ignoredMessages) {
            // A null message never matches; returning null drops the event at the first matching
            // prefix.
            if (event.error.message?.startsWith(message, true) == true) {
                return null
            }
        }

        return event
    }
}
