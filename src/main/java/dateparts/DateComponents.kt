package dateparts

import dateformat.DateFormatBuilder

/** The date fields of the date-format DSL, zero-padded. */
object DateComponents {
    fun year(builder: DateFormatBuilder) = builder.year()
    fun monthNumber(builder: DateFormatBuilder) = builder.monthNumber()
    fun dayOfMonth(builder: DateFormatBuilder) = builder.dayOfMonth()
}
