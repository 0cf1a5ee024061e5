package common

object StringUtils {
    /** The non-blank [parts] joined with ", "; null when none is left. */
    fun joinWithComma(vararg parts: String?): String? =
        parts.filterNot { it.isNullOrBlank() }.joinToString(", ").ifEmpty { null }
}
