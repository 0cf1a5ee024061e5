package util

/** Digit helpers that the phone number field's country lookup calls. */
object NumberUtils {
    /** The first [length] digits of [number] as a number, or null when it is shorter or not all digits. */
    @JvmStatic
    fun digitsOf(length: Int?, number: String): Int? =
        if (length == null || number.length < length) null else number.take(length).toIntOrNull()
}

object ListUtils {
    /** A list of [element] alone, or an empty list when it is null. */
    @JvmStatic
    fun <T : Any> listOf(element: T?): List<T> = listOfNotNull(element)
}
