package app.http

import io.ktor.http.URLProtocol

/**
 * The scheme and port that the app's backends are reached on: HTTPS on 443 unless the settings
 * "melranex.protocol" and "melranex.port" name others.
 */
object UrlProtocols {
    val primary: URLProtocol
        get() = URLProtocol(
            System.getProperty("melranex.protocol") ?: "https",
            System.getProperty("melranex.port")?.toInt() ?: 443,
        )
}
