/*
 * A ChargingError that carries only a message string.
 */
package app.navigation2

class MessageException(
    val message: String
) : ChargingError()
