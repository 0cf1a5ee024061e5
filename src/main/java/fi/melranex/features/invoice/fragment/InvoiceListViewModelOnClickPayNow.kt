/*
 * Starts paying one invoice: posts Loading, shows a dialog and requests a payment from the store.
 * If there is no payment URL, the payment is finalized at once. Otherwise the URL is published in
 * a SuccessState for the redirect flow. Any thrown error resets the state to Idle.
 */
package fi.melranex.features.invoice.fragment

import dialog.DialogFactory
import invoicelist.PaymentStatus
import invoicelist.SuccessState

internal suspend fun InvoiceListViewModel.onClickPayNow(invoiceId: String) {
    paymentState.post(PaymentStatus.Loading)

    val dialog = DialogFactory.create(this)
    attachmentManager.navigateWithoutArgs(dialog)
    try {
        val payInvoice = invoiceStore.parent.payInvoice(invoiceId)
        val url = payInvoice.paymentUrl
        // A missing paymentId becomes an empty string.
        val urlTransactionId = payInvoice.paymentId ?: ""

        if (url.isNullOrEmpty()) {
            paymentFinalize(invoiceId, urlTransactionId, true)
        } else {
            dialogManager.dismiss()
            paymentState.post(SuccessState(invoiceId = invoiceId, url = url))
        }
    } catch (t: Throwable) {
        dialogManager.dismiss()
        paymentState.post(PaymentStatus.Idle)
    }
}
