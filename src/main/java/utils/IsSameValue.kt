package utils

/** Whether the typed [value] is the text that the field held before. */
fun isSameValue(value: String, previous: String): Boolean = value == previous
