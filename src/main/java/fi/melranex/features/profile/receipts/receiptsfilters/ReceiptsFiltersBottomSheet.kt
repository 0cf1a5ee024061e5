package fi.melranex.features.profile.receipts.receiptsfilters

import android.view.ViewGroup
import androidx.core.view.isVisible
import databinding.FragmentReceiptsFilterBinding
import kotlinx.datetime.LocalDate as CardContext
import kotlinx.datetime.TimeZone as ZoneHolder
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDate
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.features.profile.receipts.ReceiptsListUiContract.Filters
import fi.melranex.refactor.base.BaseBottomSheet
import formats.DateFormats
import formatting.formatDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.today
import java.time.LocalDate

class ReceiptsFiltersBottomSheet :
    BaseBottomSheet<FragmentReceiptsFilterBinding>(R.layout.fragment_receipts_filter, false) {

    companion object {
        // Start of the day in the current zone, as epoch milliseconds.
        private fun CardContext.toMillis(): Long {
            val zone = ZoneHolder.currentSystemDefault()
            // Takes midnight in the current zone, so the calendar lands on the same calendar date
            // whatever the time zone.
            val instant = this.toJavaLocalDate().atStartOfDay(zone.toJavaZoneId()).toInstant()
            return instant.toEpochMilli()
        }
    }

    val viewModel: ReceiptsFiltersViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        // The sheet's parent is only reachable once the view is attached. If it is not a
        // ViewGroup, the height is left unchanged.
        val bottomSheet = requireView().parent as? ViewGroup ?: return
        bottomSheet.let {
            val layoutParams = it.layoutParams
            // Makes the sheet fill the full screen height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
        }
    }

    override fun configure(handler: FlowsHandler) {
        handler.launchDefault(viewModel.startCalendarVisible) { visible ->
            binding.cvStartDate.isVisible = visible
        }

        handler.launchDefault(viewModel.endCalendarVisible) { visible ->
            binding.cvEndDate.isVisible = visible
        }

        handler.launchDefault(viewModel.filtersState, ::updateFilters)
        // This also writes both radios, so whichever of this flow and filtersState emits last
        // decides their state.
        handler.launchDefault(viewModel.dateSelectionActive) { active ->
            binding.singleRadio.isChecked = active
            binding.rangeRadio.isChecked = !active
            binding.endDate.isVisible = !active
            binding.startDate.isVisible = !active
        }
    }

    private fun updateFilters(filters: Filters?) {
        // Null filters mean the single mode, with both calendars hidden. When set, the range radio
        // is checked.
        val hasDates = filters != null
        binding.singleRadio.isChecked = !hasDates
        binding.rangeRadio.isChecked = hasDates

        // The calendars still get a date when there are no filters. They default to today.
        val startDate = filters?.startDate ?: today()
        val endDate = filters?.endDate ?: today()

        binding.cvStartDate.isVisible = hasDates
        binding.cvStartDate.date = startDate.toMillis()
        binding.startLabel.text = startDate.formatDate(DateFormats.dateFormat)

        binding.cvEndDate.isVisible = hasDates
        binding.cvEndDate.date = endDate.toMillis()
        binding.endLabel.text = endDate.formatDate(DateFormats.dateFormat)
    }

    override fun FragmentReceiptsFilterBinding.bindLayout() {
        // Tapping the title applies the filters, and tapping the subtitle resets them.
        bar.titleView.setOnClickListener {
            viewModel.apply()
        }
        bar.subtitleView.setOnClickListener {
            viewModel.reset()
        }

        startPanel.setOnClickListener { viewModel.startTapped() }
        singleRadio.setOnClickListener { viewModel.singleRadioTapped() }
        endPanel.setOnClickListener { viewModel.endTapped() }
        rangeRadio.setOnClickListener { viewModel.rangeRadioTapped() }
        endDate.setOnClickListener { viewModel.endDateTapped() }
        startDate.setOnClickListener { viewModel.startDateTapped() }

        // CalendarView months are zero-based, so month 0 becomes January (1) for LocalDate.
        cvStartDate.setOnDateChangeListener { _, year, month, dayOfMonth ->
            viewModel.startDate(LocalDate.of(year, month + 1, dayOfMonth).toKotlinLocalDate())
        }
        cvEndDate.setOnDateChangeListener { _, year, month, dayOfMonth ->
            viewModel.endDate(LocalDate.of(year, month + 1, dayOfMonth).toKotlinLocalDate())
        }
    }
}
