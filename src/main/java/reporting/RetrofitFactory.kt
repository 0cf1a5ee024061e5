package reporting

/** Receives the app's errors and events, such as the Datadog controller and their composite. */
interface RetrofitFactory : EventReporter {
    fun reportError(throwable: Throwable, attributes: Map<String, Any?>)

    fun reportEvent(name: String, attributes: Map<String, Any?>)
}
