package logging

import android.util.Log

/** The app's log: messages and failures go to Android's log under one tag. */
object Logger {
    private const val TAG = "Melranex"

    @JvmStatic
    @JvmOverloads
    fun log(message: String, throwable: Throwable? = null) {
        Log.i(TAG, message, throwable)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}

/** Logs a failure to the app's log. */
@JvmOverloads
fun logError(message: String, throwable: Throwable? = null) {
    Logger.error(message, throwable)
}

/** Logs a debugging message to the app's log. */
fun logDebug(message: String) = Logger.log(message)
