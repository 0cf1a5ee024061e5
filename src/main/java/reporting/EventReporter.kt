package reporting

/**
 * What CompositeEventReporter gathers (the Datadog controller and the Datadog logic); only the
 * RetrofitFactory ones receive errors and events.
 */
interface EventReporter
