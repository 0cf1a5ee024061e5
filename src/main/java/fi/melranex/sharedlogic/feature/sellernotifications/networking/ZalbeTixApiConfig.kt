package fi.melranex.sharedlogic.feature.sellernotifications.networking

import io.ktor.http.ContentType

/**
 * The seller-notification servers. No host is written here: each is read from the setting
 * "melranex.host.<name>", else "melranex.host", else "localhost", as ApiVersion's are.
 */
enum class ZalbeTixApiConfig(val contentType: ContentType) {
    Eon(ContentType.Application.Xml),
    Default(ContentType.Application.Json);

    val primaryHost: String
        get() = System.getProperty("melranex.host.$name") ?: System.getProperty("melranex.host") ?: "localhost"

    val secondaryHost: String get() = primaryHost
}
