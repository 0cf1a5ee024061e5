/*
 * A bottom sheet for choosing the receipts date filter. configure binds the view model's flows to
 * the radios, calendars and panels, and updateFilters draws a Filters value onto the same views.
 * bindLayout wires click and date listeners that carry this sheet plus a number for each view.
 * Both configure and updateFilters set the radio buttons, so whichever flow emits last decides
 * their state. onStart stretches the sheet's container to full height.
 */
package fi.melranex.features.profile.receipts.receiptsfilters

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.ReceiptsFilterBinding as FragmentReceiptsFilterBinding
import kotlinx.datetime.LocalDate as CardContext
import kotlinx.datetime.TimeZone as ZoneHolder
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaZoneId
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import receipts.Filters
import fi.melranex.refactor.base.BaseBottomSheet
import dates.formatDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.flow.core.FlowUtils.today
import receipts.filters.ReceiptsCalendarDateListener

class ReceiptsFiltersBottomSheet :
    BaseBottomSheet<FragmentReceiptsFilterBinding>(R.layout.layout_receipt_filters, false) {

    companion object {
        // Start of the day in the current zone, as epoch milliseconds.
        private fun CardContext.toMillis(): Long {
            val zone = ZoneHolder.currentSystemDefault()
            val instant = this.toJavaLocalDate().atStartOfDay(zone.toJavaZoneId()).toInstant()
            return instant.toEpochMilli()
        }
    }

    val viewModel: ReceiptsFiltersViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        // If the parent is not a ViewGroup, the sheet keeps its default height.
        val bottomSheet = requireView().parent as? ViewGroup ?: return
        bottomSheet.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning layoutParams back is what makes the view apply the new height.
            it.layoutParams = layoutParams
        }
    }

    override fun configure(handler: FlowsHandler) {
        handler.launchDefault(viewModel.startCalendarVisible) { visible ->
            binding.startCalendar.isVisible = visible
        }

        handler.launchDefault(viewModel.endCalendarVisible) { visible ->
            binding.endCalendar.isVisible = visible
        }

        handler.launchDefault(viewModel.filtersState, ::updateFilters)
        // When true, this checks the single radio and hides the content and range panels; when
        // false, it does the reverse.
        handler.launchDefault(viewModel.dateSelectionActive) { active ->
            binding.singleRadio.isChecked = active
            binding.rangeRadio.isChecked = !active
            binding.contentPanel.isVisible = !active
            binding.rangePanel.isVisible = !active
        }
    }

    /**
     * Null filters leave the single radio checked and hide both calendars. The calendars and
     * labels are still set to today, so they show today's date if they are revealed later.
     */
    private fun updateFilters(filters: Filters?) {
        val hasDates = filters != null
        binding.singleRadio.isChecked = !hasDates
        binding.rangeRadio.isChecked = hasDates

        val startDate = filters?.startDate ?: today()
        val endDate = filters?.endDate ?: today()

        binding.startCalendar.isVisible = hasDates
        binding.startCalendar.date = startDate.toMillis()
        binding.startLabel.text = formatDate(startDate)

        binding.endCalendar.isVisible = hasDates
        binding.endCalendar.date = endDate.toMillis()
        binding.endLabel.text = formatDate(endDate)
    }

    override fun bindLayout(binding: FragmentReceiptsFilterBinding) = with(binding) {
        // Every view gets the same listener class, with a different number from 0 to 7 per view,
        // together with this sheet.
        includedBar.titleView.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 1))
        includedBar.subtitleView.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 0))

        startPanel.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 2))
        singleRadio.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 3))
        endPanel.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 4))
        rangeRadio.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 5))
        contentPanel.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 6))
        rangePanel.setOnClickListener(ReceiptsFiltersClickListener(this@ReceiptsFiltersBottomSheet, 7))

        // The start calendar is given 0 and the end calendar is given 1.
        startCalendar.setOnDateChangeListener(ReceiptsCalendarDateListener(this@ReceiptsFiltersBottomSheet, 0))
        endCalendar.setOnDateChangeListener(ReceiptsCalendarDateListener(this@ReceiptsFiltersBottomSheet, 1))
    }
}
