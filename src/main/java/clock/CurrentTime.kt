package clock

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The current instant of the system clock. */
fun currentTime(): Instant = Clock.System.now()
