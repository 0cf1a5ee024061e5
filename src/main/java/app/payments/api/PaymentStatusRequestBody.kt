/*
 * Request body for a status query, carrying only a device id that defaults to an empty string.
 */
package app.payments.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentStatusRequestBody")
data class PaymentStatusRequestBody(
    val deviceId: String = ""
)
