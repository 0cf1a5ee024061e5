/*
 * Turns each monthly home charger statistic into a value for a downstream collector, and the mode
 * fixed at construction decides which one. Modes 0 to 2 emit booleans: whether the month has data,
 * whether an earlier month exists, and whether a later month exists. Any other mode emits the
 * mileage label. The position checks look the value up in the view model's monthlyItems, so they
 * depend on that list being current.
 */
package chargehistory

import app.ui.helpers.FormatHelper
import fi.melranex.R
import fi.melranex.features.profile.fragment.ProfileAccountHistoryViewModel
import ixretra.GetHomeChargerMonthlyStatResponse

// Maps a monthly statistic to a value for the downstream collector; mode selects the mapping
class HistoryMapCollector(
    private val downstream: Yb.d_2<Any?>,
    private val viewModel: ProfileAccountHistoryViewModel,
    private val mode: Int
) : Yb.d_2<GetHomeChargerMonthlyStatResponse?> {
    override suspend fun c(value: GetHomeChargerMonthlyStatResponse?) {
        when (mode) {
            0 -> {
                val sinceOwned = viewModel.ixreTraSource.getSinceOwned()
                val endOfDay = FormatHelper.endOfDay(value?.endTime)
                // Since && binds tighter than ||, the result is true when the end of the month's
                // last day is after the owned-since date, or when privateWattHour is above zero.
                downstream.c(sinceOwned != null && endOfDay.after(sinceOwned as java.util.Date)
                    || (value?.privateWattHour?:0.0) > 0)
            }
            1 -> {
                // Whether an earlier statistic exists
                val stats = viewModel.monthlyItems
                // indexOf relies on equals. A value missing from the list gives −1, and so does
                // the first entry's 0 > 0 test fail, so both yield false.
                downstream.c(stats != null && value != null && stats.indexOf(value) > 0)
            }
            2 -> {
                // Whether a later statistic exists
                val stats = viewModel.monthlyItems
                val hasNext = if (stats != null && value != null) {
                    val index = stats.indexOf(value)
                    // For a list of 3, indexes 0 and 1 have a later entry, while 2 and −1 do not.
                    index >= 0 && index < stats.size - 1
                } else {
                    false
                }
                downstream.c(hasNext)
            }
            else -> {
                val amount = value?.totalMileage
                val text = if (amount != null) {
                    // toInt truncates, so 12.9 becomes 12 in the label.
                    viewModel.context.getString(R.string.label_history_value, amount.toInt())
                } else {
                    ""
                }
                downstream.c(text)
            }
        }
    }
}
