package text

/** A StringBuilder holding the given parts. */
object StringBuilders {
    fun builderOf(first: String, second: String): StringBuilder = StringBuilder(first).append(second)
}
