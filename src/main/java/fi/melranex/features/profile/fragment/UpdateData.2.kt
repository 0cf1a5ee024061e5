/*
 * Reloads monthly charger stats. It sets Loading, takes the first emission of chargerSource and
 * passes the filtered months to updateChartData. It sets loading when no month has any charge
 * events. With odometer data, months without a positive privateWattHour are left out of the chart
 * but still counted. Failures are logged and set Empty.
 */
package fi.melranex.features.profile.fragment

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

fun ProfileAccountHistoryViewModel.updateData() {
    launch {
        states.value = ProfileAccountHistoryFragment.States.Loading
        hasMileage.value = true
        try {
            val stats = chargerSource.invoke().first()
            val month = stats
                .filter {
                    if (hasOdometer.value) {
                        it.privateWattHour?.let { it > 0.0 } ?: false
                    } else {
                        true
                    }
                }
            ProfileAccountHistoryViewModel.updateChartData(this@updateData, ArrayList(month))
            val chargesPresent = stats.sumBy { it.nbrOfChargeEvents } > 0
            loading.value = !chargesPresent
            hasMileage.value = false
        } catch (e: Throwable) {
            Logger.error("updateData failure", e)
            states.value = ProfileAccountHistoryFragment.States.Empty
            hasMileage.value = false
        }
    }
}
