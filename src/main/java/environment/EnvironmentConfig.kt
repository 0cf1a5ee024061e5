package environment

/** The environment of this build and whether HTTP clients log bodies. */
object EnvironmentConfig {
    var current = Environment.PRODUCTION
    var verboseLogging = false
}
