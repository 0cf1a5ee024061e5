/*
 * Builds the card-info state for the prepaid or postpaid manage-card screen and publishes it on
 * the view model's result channel. When a result is already present, it first resets the channel
 * to EmptyState and shows a loading dialog. It then reads the current user once and formats the
 * seller's threshold, top-up and monthly fee amounts in the top-up currency. Last, it asks the
 * payment repository whether the account is prepaid, which decides the strings and the state type
 * it builds.
 */
package fi.melranex.features.payment.prepaid

import app.payment.cards.AddPpPaymentCardInfoFetched
import app.payment.cards.AddPpbcPaymentCardInfoFetched
import app.payment.cards.EmptyState
import dialog.DialogFactory
import app.ui.helpers.PriceFormatter
import kotlinx.coroutines.flow.first

suspend fun fetchPaymentInfoCoroutine(viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    if (viewModel.results.value !is EmptyState) {
        viewModel.resultChannel.value = EmptyState.instance
        viewModel.attachable.navigateWithoutArgs(DialogFactory.loadingDialog(viewModel))
    }
    // first() takes only the current user value; a null user leaves every amount below null.
    val userData = viewModel.accountUseCase.observeUser().first()
    val priceFormatter: PriceFormatter = viewModel.resources
    val seller = userData?.seller
    val autoTopUp = seller?.autoTopup != false &&
            seller?.topUpThreshold != null &&
            seller.topUpCurrency != null &&
            seller.defaultTopUpAmount != null

    val topUpCurrency = seller?.topUpCurrency
    // An amount is formatted only when both it and the top-up currency are set.
    val autoTopUpThreshold = seller?.topUpThreshold?.let {
        topUpCurrency?.let { curr -> priceFormatter.formatPrice(it.toDouble(), curr, true) }
    }
    val autoTopUpAmount = seller?.defaultTopUpAmount?.let {
        topUpCurrency?.let { curr -> priceFormatter.formatPrice(it.toDouble(), curr, true) }
    }
    // A missing fee counts as zero, so a fee of 5 gives true while null or 0 gives false.
    val hasMonthlyFee = (seller?.minimumMonthlyFee ?: 0) > 0

    val minimumMonthlyFee = seller?.minimumMonthlyFee?.let {
        topUpCurrency?.let { curr -> priceFormatter.formatPrice(it.toDouble(), curr, true) }
    }
    val monthlyFee = seller?.monthlyFee?.let {
        topUpCurrency?.let { curr -> priceFormatter.formatPrice(it.toDouble(), curr, true) }
    }

    val isPrepaid = viewModel.paymentRepository.isPrepaid()

    val state =
        if (isPrepaid) {
            val msg =
                viewModel.router.getString(
                    2132017339,
                    autoTopUpThreshold.toString(),
                    autoTopUpAmount.toString()
                )
            val monthlyFeeMsg =
                viewModel.router.getString(
                    2132017336,
                    minimumMonthlyFee.toString(),
                    minimumMonthlyFee.toString()
                )
            AddPpPaymentCardInfoFetched(msg, monthlyFeeMsg, hasMonthlyFee)
        } else {
            // Postpaid chooses between two string ids by whether a monthly fee exists.
            val monthlyFeeMsgId =
                if (hasMonthlyFee) {
                    2132017335
                } else {
                    2132017338
                }
            val monthlyFeeMsg =
                viewModel.router.getString(
                    monthlyFeeMsgId,
                    minimumMonthlyFee.toString(),
                    minimumMonthlyFee.toString()
                )
            AddPpbcPaymentCardInfoFetched(monthlyFeeMsg)
        }
    viewModel.resultChannel.value = state
}
