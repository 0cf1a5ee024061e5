package text

/** A StringBuilder holding the given parts. */
object StringBuilders {
    fun builderOf(first: String, second: String): StringBuilder = StringBuilder(first).append(second)

    /** The builder's text with [value] and [end] appended: a data class's toString tail. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()
}
