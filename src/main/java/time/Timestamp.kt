package time

import kotlinx.datetime.Instant

/** A point in time, ordered by its instant. */
@JvmInline
value class Timestamp(val instant: Instant) : Comparable<Timestamp> {
    override fun compareTo(other: Timestamp): Int = instant.compareTo(other.instant)

    companion object {
        val EARLIEST = Timestamp(Instant.DISTANT_PAST)
    }
}

/** The ISO-8601 text as a timestamp, or null where it doesn't parse. */
fun Timestamp.Companion.parseOrNull(text: String): Timestamp? =
    runCatching { Timestamp(Instant.parse(text)) }.getOrNull()
