/*
 * Watches pages loaded during a payment redirect and finalizes the payment once the URL carries a
 * result marker. It acts only while paymentState holds a SuccessState, whose invoiceId is used.
 * Any other URL is ignored.
 */
package fi.melranex.features.invoice.fragment

import fi.melranex.utils.PaymentHighwayUtils
import invoicelist.SuccessState
import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal suspend fun InvoiceListViewModel.onPageStarted(url: String) {
    // If current paymentState is not SuccessState return
    println("onPageStarted $url")

    val paymentStatusState: SuccessState = paymentState.value as? SuccessState ?: return

    // Markers are checked in order, so a URL holding both sph-success= and sph-failure= counts as
    // success. Cancel is treated the same as failure.
    val result: PaymentHighwayUtils.Result = when {
        url.contains("sph-success=") -> PaymentHighwayUtils.Result.SUCCESS
        url.contains("sph-failure=") -> PaymentHighwayUtils.Result.FAILED
        url.contains("sph-cancel=") -> PaymentHighwayUtils.Result.FAILED
        else -> PaymentHighwayUtils.Result.UNKNOWN
    }
    when (result) {
        PaymentHighwayUtils.Result.SUCCESS -> {
            // This is null when the URL doesn't parse or lacks the parameter. It is only logged,
            // and finalization still goes ahead with a null id.
            val urlTransactionId = url.toHttpUrlOrNull()?.queryParameter("sph-transaction-id")
            if (urlTransactionId == null) Logger.log("onPageStarted urlTransactionId is null, url=$url")
            // Finalize / a basic check that payment was a success
            paymentFinalize(paymentStatusState.invoiceId, urlTransactionId, true)
        }
        PaymentHighwayUtils.Result.FAILED -> {
            paymentFinalize(paymentStatusState.invoiceId, null, false)
        }
        else -> {
            // Url is something else than what we are expecting
        }
    }
}
