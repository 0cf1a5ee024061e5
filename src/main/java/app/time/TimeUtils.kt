package app.time

/** kotlinx.datetime's Instant under the name that the reservation push messages use. */
typealias TimeUtils = kotlinx.datetime.Instant
