package app.payments.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** Reply to GET /me/payments/invoices: the invoices in the statuses asked for. */
@Serializable
class GetInvoiceResponse(val data: List<GetInvoiceResponseInvoice> = emptyList()) {
    val invoices: List<GetInvoiceResponseInvoice> get() = data

    companion object {
        /** The serializer of each element, by index. */
        internal val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(GetInvoiceResponseInvoice.serializer()))
    }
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
