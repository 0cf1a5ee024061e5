/*
 * Cancels a pending redirect payment. With a SuccessState it finalizes the payment as failed,
 * which ends in Idle; otherwise it only dismisses the dialog and posts Idle.
 */
package fi.melranex.features.invoice.fragment

import invoicelist.PaymentStatus
import invoicelist.SuccessState

internal suspend fun InvoiceListViewModel.onClickCancelButtonFor3ds() {
    val invoiceId = (paymentState.value as? SuccessState)?.invoiceId
    if (invoiceId != null) {
        paymentFinalize(invoiceId, urlTransactionId = null, success = false)
    } else {
        dialogManager.dismiss()
        paymentState.post(PaymentStatus.Idle)
    }
}
