package environment

/** The backend environment that the app runs against. */
enum class Environment { PRODUCTION, STAGING }
