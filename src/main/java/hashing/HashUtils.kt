package hashing

/** The hash step of the generated hashCode methods. */
object HashUtils {
    /** One step of a data class's hashCode: (hash + value's hash) * factor. */
    @JvmStatic
    fun combine(value: Int, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
