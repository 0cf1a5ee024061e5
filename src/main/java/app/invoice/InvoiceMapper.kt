package app.invoice

import app.payments.api.GetInvoiceResponseInvoice
import app.ui.helpers.PriceFormatter
import invoice.InvoiceDisplayable

/** Turns an invoice of the backend into the row that the invoice list shows. */
class InvoiceMapper {

    /** An invoice with a payment under way shows as pending; one with nothing to pay can't be paid. */
    fun map(invoice: GetInvoiceResponseInvoice) = InvoiceDisplayable(
        id = invoice.id?.toString().orEmpty(),
        date = invoice.creationDate.orEmpty(),
        price = PriceFormatter.formatPrice((invoice.amount ?: 0).toDouble(), invoice.currency),
        isPending = invoice.hasUnfinishedPayment == true,
        isDisabled = (invoice.amount ?: 0) <= 0,
    )
}
