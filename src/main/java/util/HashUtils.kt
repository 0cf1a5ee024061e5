package util

/**
 * String helpers of the binding mapper: concat joins a message and the value it reports. combine
 * folds one int field into a hashCode: (hash + value) * multiplier. checkItem throws on a null item.
 */
object HashUtils {
    @JvmStatic
    fun concat(message: String, value: Any?): String = message + value

    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier

    @JvmStatic
    fun checkItem(item: Any?) {
        if (item == null) throw NullPointerException()
    }
}
