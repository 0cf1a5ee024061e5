package util

/** An event's parameters by name. */
fun paramsOf(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(*params)
