package hc

// kotlinx.datetime under the short names that the app's files use.

typealias t_2 = kotlinx.datetime.LocalDate
typealias q_2 = kotlinx.datetime.Instant
typealias b_2 = kotlinx.datetime.Clock
