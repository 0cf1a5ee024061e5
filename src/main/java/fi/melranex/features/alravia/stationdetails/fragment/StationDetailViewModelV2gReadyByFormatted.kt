/*
 * Formats the V2G ready-by time as a whole-hour string and emits it once to the collector. When
 * that time falls on a different day of the year than now, the locale's short weekday name is
 * prefixed, as in "Tue 7:00".
 */
package fi.melranex.features.alravia.stationdetails.fragment

import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

suspend fun StationDetailViewModel.v2gReadyByFormatted(collector: FlowCollector<String?>) {
    val current = Calendar.getInstance()
    val readyBy = Calendar.getInstance()
    // Falls back to readyByTime() when readyBy is null or has passed.
    readyBy.setTime(v2gFeature.readyBy?.takeIf { it.after(Date()) } ?: v2gFeature.getV2gReadyByValueAsTime())
    val hours = readyBy.get(Calendar.HOUR_OF_DAY)
    // Minutes are dropped and hours are not zero-padded, so 07:45 becomes "7:00".
    val stringBuilder = StringBuilder((hours.toString() + ":00"))

    // Only DAY_OF_YEAR is compared, so the same day number in another year counts as today and
    // gets no weekday prefix.
    if (current.get(Calendar.DAY_OF_YEAR) != readyBy.get(Calendar.DAY_OF_YEAR)) {
        val shortDayName = readyBy.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
        stringBuilder.insert(0, shortDayName?.plus(" "))
    }
    collector.emit(stringBuilder.toString())
}
