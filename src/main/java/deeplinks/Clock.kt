package deeplinks

import kotlinx.datetime.Instant

/** The clock of the deep-link repository (ModuleFactory 27). */
class Clock {
    fun now(): Instant = kotlinx.datetime.Clock.System.now()
}
