package datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The time zones that dates are read in. */
object Zone {
    val DEFAULT: TimeZone get() = TimeZone.currentSystemDefault()
}

/** The calendar date of this instant in [zone]. */
fun Instant.toZoned(zone: TimeZone): LocalDate = toLocalDateTime(zone).date

fun toDate(instant: Instant, zone: TimeZone): LocalDate = instant.toZoned(zone)
