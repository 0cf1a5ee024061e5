/*
 * Reply to a payment start; fields left out of the input become 0 or an empty string rather than
 * null.
 */
package app.payments.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentInitializeResponse")
data class PaymentInitializeResponse(
    val customerId: Int? = 0,
    val paymentUrl: String? = "",
    val deviceId: String? = ""
)
