/*
 * Holds a scheme name and a blob, checks the blob once at construction and throws ParseException
 * if that check fails, and renders the header as the name, a space, then the blob.
 */
package auth

import io.ktor.http.parsing.ParseException

class Token68Header(name: String, val blob: String) : AuthHeader(name) {
	init {
		if (!io.ktor.http.auth.b_2.c.c(blob)) {
			throw ParseException("Invalid blob value: it should be token68")
		}
	}

	override fun toHeaderValue(): String = "$name $blob"

	/**
	 * Both parts compare without regard to case, and hashCode lowercases both parts, so headers
	 * that are equal also hash alike.
	 */
	override fun equals(other: Any?): Boolean =
		other is Token68Header && other.name.equals(name, ignoreCase = true) && other.blob.equals(blob, ignoreCase = true)

	override fun hashCode(): Int = listOf(name.lowercase(), blob.lowercase()).hashCode()
}
