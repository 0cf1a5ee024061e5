package formatting

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats the backend reads. */
object DateFormats {
    /** An ISO date and time with its zone offset, as V2G's ready-by time is sent. */
    val isoDateTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
}
