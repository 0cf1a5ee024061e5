/*
 * Holds the reply to an invoice verification; result is nullable and defaults to null.
 */
package app.payments.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PayInvoiceVerifyResponse")
data class PayInvoiceVerifyResponse(
    val result: String? = null,
)
