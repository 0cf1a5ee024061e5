package app.datetime

/** kotlinx.datetime's LocalDateTime under the name that the month formats use. */
typealias LocalDateTime2 = kotlinx.datetime.LocalDateTime
