package formatting

import kotlinx.datetime.LocalDate

/** The yyyyMMdd date format. */
object CompactDateFormats {
    val format = LocalDate.Formats.ISO_BASIC
}
