package numbers

/** Numbers for chart labels. */
object FormatWrapper {
    /** A whole value without its ".0" (20f gives 20), any other value as it is. */
    fun convertFloat(value: Float): Number = if (value % 1f == 0f) value.toInt() else value
}
