/*
 * Forwards each error and event to the wrapped reporters in the order given, keeping only those
 * that also implement RetrofitFactory.
 */
package app.telemetry

import reporting.EventReporter
import reporting.RetrofitFactory

/**
 * [EventReporter] implementation that sends to all composited [RetrofitFactory] reporters.
 */
class CompositeEventReporter(vararg eventReporters: EventReporter): EventReporter, RetrofitFactory {

    /**
     * Reporters that are not RetrofitFactory are dropped here, so they never receive any call.
     */
    private val reporters: List<RetrofitFactory> = eventReporters
        .filterIsInstance<RetrofitFactory>()

    override fun reportError(throwable: Throwable, attributes: Map<String, Any?>) {
        reporters.forEach { reporter -> reporter.reportError(throwable, attributes) }
    }

    override fun reportEvent(name: String, attributes: Map<String, Any?>) {
        reporters.forEach { reporter -> reporter.reportEvent(name, attributes) }
    }
}
