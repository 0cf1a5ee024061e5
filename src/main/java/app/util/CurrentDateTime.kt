package app.util

import app.flow.toLocalDateTime
import clock.currentTime

/** The date and time now on the device's clock. */
fun currentDateTime() = currentTime().toLocalDateTime()
