package koinlogging

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/** Koin's Logger under its short name; isLoggable hands on to Logger.isAt. */
abstract class KoinLogger(level: Level) : Logger(level) {
    fun isLoggable(lvl: Level): Boolean = isAt(lvl)
}
