/*
 * Wraps paymentFinalizeBody in its own coroutineScope, so an exception from a failing async child
 * surfaces here and becomes Result.failure.
 */
package fi.melranex.features.invoice.fragment

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

/** Verifies the payment and refreshes the invoice list, see [paymentFinalizeBody] */
internal suspend fun InvoiceListViewModel.paymentFinalize(invoiceId: String?,
                                                          urlTransactionId: String?,
                                                          success: Boolean): Result<Unit>
{
    return try {
        coroutineScope { paymentFinalizeBody(this, invoiceId, urlTransactionId, success) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
