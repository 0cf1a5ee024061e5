/*
 * Updates the start or end date of the filter view model's selected range when the user picks a
 * day. A calendarType of 0 edits the start date and any other value edits the end date. If no
 * range exists yet, one is created with both dates set to now before the chosen field is replaced.
 */
package receipts.filters

import android.widget.CalendarView
import fi.melranex.features.profile.receipts.receiptsfilters.ReceiptsFiltersBottomSheet
import app.flow.core.FlowUtils
import kotlinx.datetime.LocalDate
import kotlinx.coroutines.flow.update
import receipts.Filters

class ReceiptsCalendarDateListener(
    val bottomSheet: ReceiptsFiltersBottomSheet,
    val calendarType: Int,
) : CalendarView.OnDateChangeListener {
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val dateType = calendarType
        val viewModel = bottomSheet.viewModel
        // CalendarView months are zero-based
        val date = LocalDate(year, month + 1, dayOfMonth)
        // Only 0 selects the start date.
        if (dateType == 0) {
            // update retries its lambda if the state changes concurrently, so the copy always
            // starts from the latest range.
            viewModel.selectedRange.update { current ->
                (current ?: Filters(FlowUtils.now(), FlowUtils.now())).copy(startDate = date)
            }
        } else {
            viewModel.selectedRange.update { current ->
                (current ?: Filters(FlowUtils.now(), FlowUtils.now())).copy(endDate = date)
            }
        }
    }
}
