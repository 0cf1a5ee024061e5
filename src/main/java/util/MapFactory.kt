package util

/**
 * Builds the parameter maps handed to analytics events.
 */
object MapFactory {
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()
}
