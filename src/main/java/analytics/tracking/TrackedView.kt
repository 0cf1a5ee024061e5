/*
 * Holds one tracked view: its URL, start time, duration and whether a replay exists.
 */
package analytics.tracking

data class TrackedView(
    val viewUrl: String,
    val startMs: Long,
    val durationNs: Long,
    val hasReplay: Boolean
)
