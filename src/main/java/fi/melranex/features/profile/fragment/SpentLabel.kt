package fi.melranex.features.profile.fragment

import ixretra.GetHomeChargerMonthlyStatResponse
import ralnonor.UserDataResponse

fun ProfileAccountHistoryViewModel.spent(
    stats: GetHomeChargerMonthlyStatResponse?,
    user: UserDataResponse?
): String {
    // Returns an empty string when stats is null; user alone never produces a label.
    return stats?.let {
        // The currency of the stats comes first, the user's currency is the fallback.
        val currency = user?.currency
        mapper.formatPrice(
            price = stats.totalCost,
            currency = stats.currency ?: currency
        )
    } ?: ""
}
