package logging

/** The app's log under the name the sign-in view models call; hands on to [Logger]. */
object AppLog {
    fun info(message: String) = Logger.log(message)

    fun error(message: String, throwable: Throwable?) = Logger.error(message, throwable)
}
