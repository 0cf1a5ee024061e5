package app.ui.helpers

/**
 * Every call is a no-op; the tag argument is discarded.
 */
class DebugLog() {

    constructor(tag: String) : this()

    // The instance forms that the loggers call; messages are discarded as well.
    fun log(msg: String) {
    }

    fun logWarning(msg: String) {
    }

    companion object{

        const val LOG_LEVEL = 0

        // The static form that CoroutineExceptionHandlerElement calls; discarded as well.
        @JvmStatic
        fun log(msg: String, vararg args: Any?) {
        }

        // Logging is disabled; messages are discarded.
        fun logDebug(msg: String, vararg args: Any? ){
        }

        // Logging is disabled; messages are discarded.
        fun logWarning(msg: String, vararg args: Any? ){
        }
    }
}
