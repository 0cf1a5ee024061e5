/*
 * Holds the card-change notice settings of a payment status reply. All three fields default to
 * null, and toString labels the type as PspNotification.
 */
package app.payments.api

import kotlinx.serialization.Serializable

@Serializable
data class PspNotificationResponse(
    val pspEnabled: Boolean? = null,
    val cardChangeDeadline: String? = null,
    val showCardChangeNotification: Boolean? = null,
) {
    override fun toString(): String =
        "PspNotification(pspEnabled=$pspEnabled, cardChangeDeadline=$cardChangeDeadline, showCardChangeNotification=$showCardChangeNotification)"
}
