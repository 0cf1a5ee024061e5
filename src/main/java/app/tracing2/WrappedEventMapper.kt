/*
 * Implements EventMapper for span events by returning each event unchanged and never null, while
 * the wrapped mapper is kept in wrappedMapper.
 */
package app.tracing2

import app.logging.InternalLogger
import app.mapping.WrappedMapper
import app.tracing3.SpanEvent
import eventserialization.EventMapper

internal class WrappedEventMapper(
    wrappedEventMapper: WrappedMapper<SpanEvent>,
    internalLogger: InternalLogger
) : EventMapper<SpanEvent> {

    val wrappedMapper: WrappedMapper<SpanEvent> = wrappedEventMapper

    // Span events pass through unchanged.
    override fun map(event: SpanEvent): SpanEvent? {
        return event
    }
}
