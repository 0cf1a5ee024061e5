/*
 * Fetches the charges between two times and turns them into a flat list of day headers, each
 * followed by that day's charges, for the fragment's adapter. Days appear in the order that
 * groupBy first meets them in the response. Any failure other than cancellation yields an empty
 * list, which sets the adapter's Empty state.
 */
package fi.melranex.features.profile.fragment

import chargehistory.ChargeHistoryListItem
import chargehistory.DateEventListItem
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import util.DateUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ProfileAccountHistoryViewModel.onValueSelected(fromTime: Long, toTime: Long, fragment: ProfileAccountHistoryFragment) {
    launch {
        val map = try {
            // Both casts throw for other implementations; that, like any network error, shows
            // the empty state, as a range with no charges does.
            val api = (settings.repository as HomeChargerRepositoryImpl).networkModule.apiV4 as ApiV4Impl
            val response = api.getHomeChargerStats(fromTime, toTime)
            val chargeHistory = response.chargeHistory ?: listOf()

            chargeHistory
                .groupBy { DateUtils.startOfDay(it.stopTime) }
                .entries
                .fold(mutableListOf<Any>()) { data, (instant, charges) ->
                    data.add(DateEventListItem(instant))
                    // With odometer data only home-station charges stay, but the day header is
                    // still added. A day of only non-home charges therefore leaves a bare header,
                    // and the list is not empty.
                    data.addAll(charges.mapNotNull {
                        if (!hasOdometer.value) {
                            ChargeHistoryListItem(it)
                        } else {
                            if (it.station?.homeStation == true) ChargeHistoryListItem(it) else null
                        }
                     })
                    data
                }
        } catch (e: Throwable) {
            // Rethrown so that cancellation stops the coroutine instead of showing as empty.
            if (e is CancellationException) throw e
            mutableListOf()
        }
        // Adapter and state updates run on the main dispatcher, inline if already there.
        withContext(Dispatchers.Main.immediate) {
            fragment.adapter().state =
                if (map.isEmpty()) ProfileAccountHistoryFragment.States.Empty else ProfileAccountHistoryFragment.States.Ready
            fragment.adapter().notifyDataSetChanged()
            noHistory.value = map.isEmpty()
            fragment.adapter().items.clear()
            fragment.adapter().items.addAll(map)
            fragment.adapter().notifyDataSetChanged()
            hasMileage.value = false
        }
    }
}
