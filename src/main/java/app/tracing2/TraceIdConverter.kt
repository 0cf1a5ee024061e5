/*
 * Holds a helper that takes the high part of a BigInteger trace id.
 */
package app.tracing2

import java.math.BigInteger
import kotlin.text.d_2

object TraceIdConverter {

    val LONG_MASK = "FFFFFFFFFFFFFFFF".toBigInteger(16)

    /**
     * Keeps the bits above the low 64, formats them in base 16, and returns an empty string if
     * either caught exception occurs.
     */
    fun toHighHex(integer: BigInteger): String {
        return try {
            val high = integer.shiftRight(Long.SIZE_BITS)
            d_2.H0(high.toString(16), 16)
        } catch (@Suppress("SwallowedException") e: ArithmeticException) {
            ""
        } catch (@Suppress("SwallowedException") e: IllegalArgumentException) {
            ""
        }
    }



}
