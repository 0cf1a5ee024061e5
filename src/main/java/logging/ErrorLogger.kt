package logging

/** The app's log under the name that the helpers call for failures; hands on to [Logger]. */
object ErrorLogger {
    fun logError(message: String, throwable: Throwable?) = Logger.error(message, throwable)
}
