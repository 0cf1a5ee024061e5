package textutil

/** The last value and closing text of a generated toString. */
fun appendTail(builder: StringBuilder, value: Int, tail: String): String = builder.append(value).append(tail).toString()
