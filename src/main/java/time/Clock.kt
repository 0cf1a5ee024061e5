package time

/** kotlinx-datetime's clock under the names that the Koin definitions use. */
typealias Clock = kotlinx.datetime.Clock
typealias ClockProvider = kotlinx.datetime.Clock.System
typealias TimeSource = kotlinx.datetime.Clock
