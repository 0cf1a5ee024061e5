/*
 * Holds a payment status reply. Every property has a default, so it can be built from input that
 * omits any of them, and cards and pspNotification stay null when absent.
 */
package app.payments.api

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable
data class PaymentStatusResponse(
    val id: Int = 0,
    val sellerId: Int? = 0,
    val deviceId: String? = "",
    val cards: List<Card>? = null,
    val pspNotification: PspNotificationResponse? = null,
) {
    /**
     * Entries follow constructor order from id to pspNotification, and the list entry is built
     * from the Card serializer.
     */
    companion object {
        /** The serializer of each element, by index. */
        fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(), Int.serializer().nullable, String.serializer().nullable,
            ListSerializer(Card.serializer()), PspNotificationResponse.serializer().nullable,
        )
    }
}
