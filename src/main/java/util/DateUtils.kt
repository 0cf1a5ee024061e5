package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The backend's dates in the charge history, ISO 8601 instants ("2026-12-01T00:00:00Z", UTC). */
object DateUtils {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** A missing or unreadable date is 0 seconds. */
    fun parseDate(text: String?): Date =
        text?.let { t -> runCatching { dateFormat.parse(t) }.getOrNull() } ?: Date(0)

    fun toCalendar(text: String?): Calendar = Calendar.getInstance().apply { time = parseDate(text) }

    /** Midnight, in the device's time zone, of the day the date falls on. */
    fun startOfDay(text: String?): Date = toCalendar(text).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** Finnish month names come in lower case; the chart shows them capitalised. */
    fun formatFinnish(month: String): String = month.replaceFirstChar { it.uppercase() }
}
