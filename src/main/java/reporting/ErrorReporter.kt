package reporting

/** Reports a caught failure to the app's error log. */
object ErrorReporter {
    fun log(message: String, throwable: Throwable) = logging.logError(message, throwable)
}
