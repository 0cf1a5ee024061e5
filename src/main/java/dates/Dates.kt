package dates

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.todayIn

/** Today's date in the device's time zone. */
object DateUtils {
    @JvmStatic
    fun now(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
}

/** The date as the device's locale writes it in short form. */
fun formatDate(date: LocalDate): String =
    date.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
