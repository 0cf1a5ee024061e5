/*
 * Turns a number string into a one-argument function that works by mode: mode 0 reads the argument
 * as an Int and returns a one-item list of NumberUtils.digitsOf's result, and any other mode
 * returns a RegistrationData copy with mobile set to the string.
 */
package app.timer.ui

import util.ListUtils
import util.NumberUtils
import app.domain.models.RegistrationData

class DigitFilter(
    private val number: String,
    private val mode: Int,
    ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (mode) {
            0 -> {
                val prefixLength = p1 as Int?
                ListUtils.listOf(NumberUtils.digitsOf(prefixLength, number))
            }
            else -> {
                val index = p1 as RegistrationData
                index.copy(mobile = number)
            }
        }
    }
}
