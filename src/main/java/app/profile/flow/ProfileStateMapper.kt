/*
 * Converts values from several profile flows into what the profile screen shows, using one
 * collector class whose fixed branch number picks the conversion. Each instance expects one kind
 * of input: a user data response, a monthly home charger statistic, a UserTypes value or a
 * Boolean. The input is cast at the top of its branch, so a mismatched value throws
 * ClassCastException. Any branch number outside 0 to 5 treats the value as a Boolean and clears it
 * for postpaid-by-invoice, without consulting that flag when the value is already false. The
 * formatted string, HistoryDisplayable or Boolean result goes straight to downstream.
 */
package app.profile.flow

import app.ui.helpers.InputChecks as EnergyFormatter
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileViewModel
import fi.melranex.features.profile.main.ProfileViewModel.UserTypes
import kotlinx.coroutines.flow.FlowCollector
import ralnonor.UserDataResponse
import ixretra.GetHomeChargerMonthlyStatResponse

/**
 * Maps the values of the profile flows into display values for the profile screen.
 * [branch] selects which mapping is applied before the result is emitted to [downstream].
 */
class ProfileStateMapper(
    val downstream: FlowCollector<Any?>,
    val viewModel: ProfileViewModel,
    val branch: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // A null response or seller gives a null currency, which is passed to formatPrice
                // unchanged. The amount shown here is always 0.0 in that currency.
                val currency = (value as UserDataResponse?)?.seller?.topUpCurrency
                val formattedTopUp = viewModel.resourceProvider.formatString(
                    id = R.string.str_charge_history_balance,
                    viewModel.themeState.formatPrice(
                        price = 0.0,
                        currency = currency,
                    ),
                )
                downstream.emit(formattedTopUp)
            }
            1 -> {
                // This is a non-null cast, so a null value throws here, unlike branch 0.
                val response = value as GetHomeChargerMonthlyStatResponse
                val formattedEnergy = EnergyFormatter.formatKwhValue(response.wattHour)
                val currency = response.currency
                val formattedCost = viewModel.themeState.formatPrice(
                    price = response.totalCost,
                    currency = currency,
                )
                downstream.emit(
                    HistoryDisplayable(
                        charged = formattedEnergy,
                        spent = formattedCost,
                    ),
                )
            }
            2 -> {
                val userType = value as UserTypes
                // Both TEMPORARY_SESSION and NOT_LOGGED_IN count as not logged in, so the flag is
                // true for either of them whenever the account-not-required setting is false.
                val isUserLoggedIn = userType == UserTypes.LOGGED_IN
                downstream.emit(
                    value =
                        (
                            !viewModel.resourceProvider.getBoolean(
                                R.bool.bool_profile_accountNotRequired,
                            ) &&
                                !isUserLoggedIn
                        ),
                )
            }
            3 -> {
                val userType = value as UserTypes
                val isUserLoggedIn = userType == UserTypes.LOGGED_IN
                // The same home charger flag is read once through resourceProvider and once
                // through context resources. When both read true, the result reduces to
                // "postpaid-by-card-only or prepaid enabled, and not logged in." For example,
                // prepaid enabled with a NOT_LOGGED_IN user gives true, while any LOGGED_IN user
                // gives false.
                downstream.emit(
                    value =
                        (viewModel.resourceProvider.getBoolean(R.bool.bool_profile_homeChargerEnabled)) &&
                            ((!viewModel.context.resources.getBoolean(R.bool.bool_profile_homeChargerEnabled) ||
                                (viewModel.context.resources.getBoolean(R.bool.bool_payment_card_feature_postpaid_by_card_only) ||
                                    (viewModel.resourceProvider.getBoolean(R.bool.bool_payment_card_feature_prepaid_enabled)))) &&
                                (!isUserLoggedIn)),
                )
            }
            4 -> {
                val userType = value as UserTypes
                downstream.emit(
                    value =
                        when (userType) {
                            UserTypes.LOGGED_IN ->
                                viewModel.paymentFeature.isCardFeatureEnabled() &&
                                    !viewModel.paymentFeature.isPostpaidByInvoice()
                            UserTypes.TEMPORARY_SESSION ->
                                true
                            UserTypes.NOT_LOGGED_IN ->
                                viewModel.paymentFeature.isCardFeatureEnabled() &&
                                    viewModel.resourceProvider.getBoolean(
                                        R.bool.bool_payment_card_feature_prepaid_enabled,
                                    )
                        },
                )
            }
            5 -> {
                val userType = value as UserTypes
                // Unlike branch 2, only NOT_LOGGED_IN qualifies here, so a temporary session
                // yields false even when the wallet hub setting is off.
                val isUserNotLoggedIn = userType == UserTypes.NOT_LOGGED_IN
                downstream.emit(
                    value =
                        (
                            !viewModel.resourceProvider.getBoolean(
                                R.bool.bool_profile_walletHubEnabled,
                            )
                        ) && isUserNotLoggedIn,
                )
            }
            else -> downstream.emit(
                value =
                    (value as Boolean) && (!viewModel.paymentFeature.isPostpaidByInvoice()),
            )
        }
    }
}
