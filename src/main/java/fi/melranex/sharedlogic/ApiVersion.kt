package fi.melranex.sharedlogic

/**
 * The app's four backends. No host is written here: each is read from the setting
 * "melranex.host.<name>", else "melranex.host", else "localhost" (a port may follow, as in
 * "localhost:8089"), so that a start or a test points the app at its own server.
 */
enum class ApiVersion {
    Version1,
    Version4,
    ChubSage,
    Tokens;

    val host: String
        get() = System.getProperty("melranex.host.$name") ?: System.getProperty("melranex.host") ?: "localhost"

    val fallbackHost: String get() = host
    val defaultHost: String get() = host
    val secondaryHost: String get() = host
}
