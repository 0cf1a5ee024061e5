package fi.melranex.features.profile.fragment

import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment.ProfileAccountHistoryViewModel
import ixretra.GetHomeChargerMonthlyStatResponse

fun ProfileAccountHistoryViewModel.unitLabel(
    mode: ProfileAccountHistoryViewModel.ChartMode,
    stats: GetHomeChargerMonthlyStatResponse?
): String {
    return if (mode == ProfileAccountHistoryViewModel.ChartMode.Energy) {
        "kWh"
    } else {
        // The currency symbol comes only from stats, so null stats passes a null currency.
        mapper.getCurrencySymbol(stats?.currency)
    }
}
