package app.telemetry

import eventserialization.EventTransformer
import rumevents.ErrorEventData

/**
 * Drops error events whose message starts with one of [ignoredMessages], ignoring case.
 */
class EventMessageFilter(
    private val ignoredMessages: List<String>
): EventTransformer<ErrorEventData> {

    override fun transform(event: ErrorEventData): ErrorEventData? {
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
