package app.datetime

/** kotlinx-datetime's date, under the name the month formats build on. */
typealias LocalDateTime2 = kotlinx.datetime.LocalDate
