package koinlogger

import android.util.Log
import koinlogging.KoinLogger
import org.koin.core.logger.Level

/** Koin logger at a given level, writing to the Android log. */
class KoinLevelLogger(level: Level) : KoinLogger(level) {
    override fun display(level: Level, msg: String) {
        val priority = when (level) {
            Level.DEBUG -> Log.DEBUG
            Level.INFO -> Log.INFO
            Level.WARNING -> Log.WARN
            else -> Log.ERROR
        }
        Log.println(priority, "[Koin]", msg)
    }
}
