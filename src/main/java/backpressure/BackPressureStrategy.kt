package backpressure

import com.datadog.android.core.configuration.BackPressureMitigation

/**
 * Defines how the data batching handles bursts of data going over capacity.
 * The capacity is fixed at 1024 entries and the mitigation at
 * [BackPressureMitigation.IGNORE_NEWEST].
 * @param onThresholdReached invoked when the in-memory queue reaches its threshold.
 * @param onItemDropped called when an item is discarded.
 */
internal class BackPressureStrategy(
    val onThresholdReached: () -> Unit,
    val onItemDropped: (Any?) -> Unit
) {

    /**
     * Equality compares only the two callbacks, since capacity and mitigation are the same fixed
     * values for every instance; strategies built from the same lambda objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackPressureStrategy) return false
        return onThresholdReached == other.onThresholdReached && onItemDropped == other.onItemDropped
    }

    override fun hashCode(): Int {
        // capacity, callbacks and mitigation, in that order
        var result = 1024.hashCode()
        // Each step multiplies by 31 before adding, so the constant capacity and mitigation terms
        // keep hashCode consistent with equals.
        result = result * 31 + onThresholdReached.hashCode()
        result = result * 31 + onItemDropped.hashCode()
        result = result * 31 + BackPressureMitigation.IGNORE_NEWEST.hashCode()
        return result
    }

    override fun toString(): String =
        "BackPressureStrategy(capacity=1024, onThresholdReached=$onThresholdReached, " +
            "onItemDropped=$onItemDropped, backpressureMitigation=${BackPressureMitigation.IGNORE_NEWEST})"
}
