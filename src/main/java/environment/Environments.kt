package environment

/** The environments that have their own hosts: the primary (production) and the secondary (staging). */
object Environments {
    val primary = Environment.PRODUCTION
    val secondary = Environment.STAGING
}
