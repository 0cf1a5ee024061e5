package parsing

import kotlinx.datetime.Instant

/** An ISO-8601 instant as the backend sends it ("2026-12-15T10:00:00Z"). */
fun String.toDateTime(): Instant = Instant.parse(this)
