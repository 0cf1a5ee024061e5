/*
 * Runs the payment verify call and an invoice list refresh concurrently, then decides the outcome.
 * Any failure inside runCatching closes the dialog and returns the state to Idle. On success, a
 * dialog is shown, then an auto-closing message whose title depends on whether the refreshed list
 * is empty, and the state becomes AllPaid or Pending.
 */
package fi.melranex.features.invoice.fragment

import dialog.DialogFactory
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import invoicelist.PaymentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.payments.api.PayInvoiceVerifyRequest

internal suspend fun InvoiceListViewModel.paymentFinalizeBody(coroutineScope: CoroutineScope,
                                                              invoiceId: String?,
                                                              urlTransactionId: String?,
                                                              success: Boolean): Result<Unit>
{
    return runCatching {
        val payInvoiceVerifyJob = coroutineScope.async {
            (invoiceStore.parent.api as ApiV4Impl).payInvoiceVerify(payInvoiceId = invoiceId, PayInvoiceVerifyRequest(
                paymentId = urlTransactionId))
        }

        // perform invoice list refresh concurrent with payInvoiceVerify
        val invoiceListJob = coroutineScope.async { invoiceStore.parent.fetchInvoices(pull2tag = true) }
        // use current invoice list to verify if the payment successfully cleared all invoices
        val oldInvoiceCount = invoiceListJob.await().size
        val verifyResponse = payInvoiceVerifyJob.await()

        // Verification runs even when success is false, and this check still throws in that case.
        // Cancel and failure paths therefore always end in the Idle reset below.
        if (verifyResponse.result != "success" || !success) {
            throw RuntimeException("payInvoiceVerify: result is failure")
        }

        attachmentManager.navigateWithoutArgs(dialog = DialogFactory.create(provider = this))

        // Example: a refreshed list of 0 invoices gives AllPaid and the first title id, while 3
        // invoices give Pending and the second.
        val allClear = oldInvoiceCount == 0
        val errorTitleRes = if (allClear) 2132017218 else 2132018123
        dialogManager.show(
            title = scope.getResourceString(errorTitleRes),
            text = scope.getResourceString(2132018124),
            autoClose = true,
        )

        paymentState.post(if (allClear) PaymentStatus.AllPaid else PaymentStatus.Pending)
    }.apply {
        // This also runs for failures from either awaited call, not only for the check above.
        if (isFailure) {
            dialogManager.closeAndJoin()
            paymentState.post(PaymentStatus.Idle)
        }
    }
}
