package logging

import android.util.Log

/** Logs a warning to the app's log. */
fun logWarning(message: String) {
    Log.w("Melranex", message)
}
