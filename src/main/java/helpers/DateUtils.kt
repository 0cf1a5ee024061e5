package helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** The day that a backend date ("2024-05-31" or "2024-05-31 10:00:00") names; a missing or unreadable one is now. */
    fun parseDate(text: String?): Date =
        text?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(it) }.getOrNull() } ?: Date()
}
