package app.payments.api

import kotlinx.serialization.Serializable

/** Reply to GET /me/payments/invoices: the invoices in the statuses asked for. */
@Serializable
class GetInvoiceResponse(val data: List<GetInvoiceResponseInvoice> = emptyList()) {
    val invoices: List<GetInvoiceResponseInvoice> get() = data
}

/** One invoice of GetInvoiceResponse. */
@Serializable
class GetInvoiceResponseInvoice(
    val id: Int? = null,
    val creationDate: String? = null,
    val amount: Int? = null,
    val currency: String? = null,
    val status: String? = null,
    val hasUnfinishedPayment: Boolean? = null,
)
