package app.payments.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** Reply to GET /me/payments/invoices: the invoices in the statuses asked for. */
@Serializable(with = GetInvoiceResponseSerializer::class)
class GetInvoiceResponse(val data: List<GetInvoiceResponseInvoice> = emptyList()) {
    internal constructor(seen: Int, data: List<GetInvoiceResponseInvoice>?, marker: Any?) :
        this(if (seen and 1 == 0) emptyList() else data!!)

    val invoices: List<GetInvoiceResponseInvoice> get() = data

    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(GetInvoiceResponseInvoiceSerializer))
    }
}

/** One invoice of GetInvoiceResponse. */
@Serializable(with = GetInvoiceResponseInvoiceSerializer::class)
class GetInvoiceResponseInvoice(
    val id: Int? = null,
    val creationDate: String? = null,
    val amount: Int? = null,
    val currency: String? = null,
    val status: String? = null,
    val hasUnfinishedPayment: Boolean? = null,
) {
    internal constructor(seen: Int, id: Int?, creationDate: String?, amount: Int?, currency: String?, status: String?, hasUnfinishedPayment: Boolean?, marker: Any?) :
        this(id, creationDate, amount, currency, status, hasUnfinishedPayment)
}
