/*
 * Carries one trace span's ids, resource, name, service, duration, start and error, plus metrics
 * and meta.
 */
package app.tracing3

internal data class SpanEvent(
    val traceId: String,
    val spanId: String,
    val parentId: String,
    val resource: String,
    val name: String,
    val service: String,
    val duration: Long,
    val start: Long,
    val error: Long,
    val metrics: ApiV4Impl,
    val meta: AddCardViewModel,
)
