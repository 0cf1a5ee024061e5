package formatting

import java.text.SimpleDateFormat
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char
import java.util.Locale

/** Date formats the backend reads, and the date and time that screens show. */
object DateFormats {
    /** An ISO date and time with its zone offset, as V2G's ready-by time is sent. */
    val isoDateTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    /** A date and time as a reservation's expiry is shown. */
    val dateTimeFormat = LocalDateTime.Format {
        dayOfMonth(); char('.'); monthNumber(); char('.'); year(); char(' '); hour(); char(':'); minute()
    }
}
