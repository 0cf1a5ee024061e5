package ib

import io.ktor.http.ContentType

// io.ktor.http under the short names that the app's files use.

typealias s_2 = io.ktor.http.HttpStatusCode
typealias t_2 = io.ktor.http.HttpProtocolVersion

/** ContentType.Application.Json under its short name. */
object a_2 {
    @JvmField
    val a: ContentType = ContentType.Application.Json
}

/** ContentType.Application.Xml under its short name. */
object b_2 {
    @JvmField
    val b: ContentType = ContentType.Application.Xml
}

/** io.ktor.http.Headers under its short names: a = entries, b = getAll, c = isEmpty. */
interface l_2 : io.ktor.http.Headers {
    fun a(): Set<Map.Entry<String, List<String>>>

    fun b(name: String): List<String>?

    fun c(): Boolean

    override val caseInsensitiveName: Boolean
        get() = true

    override fun entries(): Set<Map.Entry<String, List<String>>> = a()

    override fun getAll(name: String): List<String>? = b(name)

    override fun isEmpty(): Boolean = c()
}
