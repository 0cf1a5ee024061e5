package util

/** String helpers of the binding mapper: concat joins a message and the value it reports. */
object HashUtils {
    @JvmStatic
    fun concat(message: String, value: Any?): String = message + value
}
