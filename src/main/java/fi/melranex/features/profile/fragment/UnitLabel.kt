/*
 * Returns kWh in Energy mode, otherwise the mapper's currency symbol for the stats' currency,
 * passing null when the stats or their currency are absent.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.features.profile.fragment.`ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$ChartMode` as ChartMode
import ixretra.GetHomeChargerMonthlyStatResponse

fun ProfileAccountHistoryViewModel.unitLabel(
    mode: ChartMode,
    stats: GetHomeChargerMonthlyStatResponse?
): String {
    return if (mode == ChartMode.Energy) {
        "kWh"
    } else {
        mapper.getCurrencySymbol(stats?.currency)
    }
}
