/*
 * Defines deletion errors; DeleteFailed is an Exception carrying a message.
 */
package fi.melranex.sharedlogic.feature.rfid.domain

class RequestDeleteChargingTag {

    sealed class DeleteChargingTagError: Exception() {
        data class DeleteFailed(override val message: String): DeleteChargingTagError()
    }
}
