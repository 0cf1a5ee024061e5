package formatting

import kotlinx.datetime.format.MonthNames

/** The month names of the "day month year" format. */
object MonthNameFormats {
    val names = MonthNames.ENGLISH_FULL
}
