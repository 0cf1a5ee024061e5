package logging

/** Ktor's Logging plugin configuration under its short name. */
typealias LoggingSettings = io.ktor.client.plugins.logging.Logging.Config
