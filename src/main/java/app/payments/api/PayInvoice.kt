package app.payments.api

import kotlinx.serialization.Serializable

/** Body of POST /me/payments/invoices/{id}/payment; it carries no field. */
@Serializable
class PayInvoiceInitialRequest

/** Reply to POST /me/payments/invoices/{id}/payment: where the payment goes on. */
@Serializable
data class PayInvoiceInitialResponse(val status: String? = null, val paymentUrl: String? = null, val paymentId: String? = null)

/** Body of PATCH /me/payments/invoices/{id}/payment: the payment to verify. */
@Serializable
data class PayInvoiceVerifyRequest(val paymentId: String? = null)
