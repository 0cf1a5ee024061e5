package app.payments.api

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.serialization.Serializable

/**
 * Only id is non-nullable; when a key is absent, decoding fills in these defaults.
 */
@Serializable
data class PaymentStatusResponse(
    val id: Int = 0,
    val sellerId: Int? = 0,
    val deviceId: String? = "",
    val cards: List<Card>? = null,
    val pspNotification: PspNotificationResponse? = null,
)
