/*
 * Supplies a kotlinx-datetime MonthNames set built from the default locale's full month names with
 * a capitalized first letter, plus a year-dash-month parser; the extension below pairs such a name
 * with a date's year.
 */
package app.ui.helpers

import app.datetime.LocalDateTime2
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

object MonthNames {

    /**
     * Names are built once, when the object is first used, so a later change of default locale
     * does not update them.
     */
    val monthFormat: kotlinx.datetime.format.MonthNames = Month.entries.map { month ->
        month.getDisplayName(TextStyle.FULL, Locale.getDefault()).let { monthName ->
            // makes the first character uppercase in the default locale
            monthName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
    }.let { kotlinx.datetime.format.MonthNames(it) }

    val monthParser = LocalDateTime2.Format {
        year()
        char('-')
        monthNumber(Padding.ZERO)
    }
}

/** [date]'s month name and year, such as "March 2021". */
fun kotlinx.datetime.format.MonthNames.format(date: kotlinx.datetime.LocalDateTime) = "${names[date.monthNumber - 1]} ${date.year}"
