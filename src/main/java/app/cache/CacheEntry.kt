/*
 * Pairs a cached value with the moment it was stored, kept as a Duration since the epoch.
 */
package app.cache

import kotlin.time.Duration

public data class CacheEntry(
    val value: Any?,
    val creationTimestamp: Duration,
)
