package bindings

/** The step indicator's bound helper. */
object TextBindingAdapters {
    /** [value] held within [min]..[max]; [min] wins when the range is empty. */
    fun clamp(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))
}
