package lambdas

import app.payment.cards.ManageCardViewModel
import app.payment.model.TopUpInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ralnonor.UserDataResponse

/**
 * The user flow mapped for the manage-card info screen (kind 7): the seller's top-up figures,
 * each formatted in the top-up currency by the view model's price formatter.
 */
class FlowMapper(kind: Int, source: Flow<UserDataResponse?>, viewModel: ManageCardViewModel) :
    Flow<TopUpInformation?> by source.map({ user ->
        val seller = user?.seller
        val currency = seller?.topUpCurrency
        val format = { value: Number? -> value?.let { v -> currency?.let { viewModel.events2.formatPrice(v.toDouble(), it, true) } } }
        seller?.let {
            TopUpInformation(
                hasTopUp = it.autoTopup != false,
                belowAmount = format(it.topUpThreshold),
                amount = format(it.defaultTopUpAmount),
                hasMinimumMonthlyFee = (it.minimumMonthlyFee ?: 0) > 0,
                minimumMonthlyFee = format(it.minimumMonthlyFee),
                monthlyFee = format(it.monthlyFee),
            )
        }
    })
