package dateformat

/** The date-format DSL of kotlinx-datetime under its short names. */
typealias DateFormatBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithDate
typealias DateTimeFormatBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithDateTime
