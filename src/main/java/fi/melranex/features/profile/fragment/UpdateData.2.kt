package fi.melranex.features.profile.fragment

import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment.ProfileAccountHistoryViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import logging.Logger

fun ProfileAccountHistoryViewModel.updateData() {
    launch {
        states.value = ProfileAccountHistoryFragment.States.Loading
        hasMileage.value = true
        try {
            val stats = chargerSource.invoke().toList()
            val month = stats
                .filter {
                    if (hasOdometer.value) {
                        it.privateWattHour?.let { it > 0.0 } ?: false
                    } else {
                        true
                    }
                }
            updateChartData(month)
            // Counts events across all stats, including months filtered out of the chart above.
            val chargesPresent = stats.sumBy { it.nbrOfChargeEvents } > 0
            loading.value = !chargesPresent
            hasMileage.value = false
        } catch (e: Throwable) {
            Logger.error("updateData failure", e)
        }
    }
}
