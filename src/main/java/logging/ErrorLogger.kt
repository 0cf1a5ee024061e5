package logging

/** The error log under the name its callers use; hands each call on to [logError]. */
object ErrorLogger {
    fun logError(message: String, throwable: Throwable? = null) = logging.logError(message, throwable)
}
