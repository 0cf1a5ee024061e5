package util

import app.flow.toLocalDateTime
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/** A backend time stamp (ISO 8601 with zone) as date and time in the system zone. */
fun parseDateTime(value: String): LocalDateTime = Instant.parse(value).toLocalDateTime()
