package app.http

import io.ktor.http.URLProtocol

/** The scheme that the app's backends are reached on: HTTPS unless the setting "melranex.protocol" names another. */
object UrlProtocols {
    val primary: URLProtocol
        get() = URLProtocol.createOrDefault(System.getProperty("melranex.protocol") ?: "https")
}
