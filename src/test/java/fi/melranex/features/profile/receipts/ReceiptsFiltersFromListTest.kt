package fi.melranex.features.profile.receipts

import app.flow.core.FlowUtils
import fi.melranex.features.profile.receipts.receiptsfilters.ReceiptsFiltersBottomSheet
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import receipts.Filters
import receipts.filters.ReceiptsCalendarDateListener
import standin.StandInClients
import standin.openReceiptList
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

/** Receipts list (job 23), from the app's start and the hub's receipts row: the list's filter row opens the filters sheet; range mode starts from today at both ends (the list opened on one load), and picked start and end dates and the title's apply set the list's date range, which lists only its receipts, or says that it holds none. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ReceiptsFiltersFromListTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theSheetsPickedRangeIsAppliedToTheList() {
        val (_, list) = openReceiptList(clients)
        turnMainLooperUntil { list.binding.receipts.cells.value.any { it is ReceiptsListUiContract.ReceiptCell } }
        // The list and its empty state are served by one load.
        turnMainLooperFor(1_000)
        assertEquals(1, clients.backend.served("GET /me/payments/receipts"))
        list.binding.executePendingBindings()
        list.binding.content.performClick()

        var sheet: ReceiptsFiltersBottomSheet? = null
        turnMainLooperUntil { sheet = list.parentFragmentManager.fragments.filterIsInstance<ReceiptsFiltersBottomSheet>().firstOrNull(); sheet?.isResumed == true }
        assertEquals(true, sheet!!.binding.singleRadio.isChecked)
        sheet!!.binding.rangeRadio.performClick()
        standin.screenshot(sheet!!.requireDialog(), java.io.File("target/readable/receipts-filters.png"))
        listOf(sheet!!.binding.rangeRadio, sheet!!.binding.startLabel, sheet!!.binding.includedBar.titleView).forEach { standin.assertShownInWindow(it) }
        assertEquals(Filters(FlowUtils.now(), FlowUtils.now()), sheet!!.viewModel.selectedRange.value)
        ReceiptsCalendarDateListener(sheet!!, 0).onSelectedDayChange(sheet!!.binding.startCalendar, 2024, 0, 1)
        ReceiptsCalendarDateListener(sheet!!, 1).onSelectedDayChange(sheet!!.binding.endCalendar, 2024, 0, 31)
        val january = Filters(LocalDate(2024, 1, 1), LocalDate(2024, 1, 31))
        turnMainLooperUntil { sheet!!.viewModel.filtersState.value == january }
        sheet!!.binding.includedBar.titleView.performClick()
        turnMainLooperUntil { list.binding.receipts.appliedFilters.value == january }
        // Only the range's receipts are listed: today's charge is not, so the list is empty.
        turnMainLooperUntil { list.binding.receipts.isEmptyState.value == true }
        // The empty range says so, under the toolbar's back.
        turnMainLooperUntil { list.binding.executePendingBindings(); list.binding.progressSummary.isShown }
        standin.assertReadable(list.requireActivity(), "receipts-empty-range", list.binding.progressSummary, list.binding.summary.closeButton)
        assertEquals(list.getString(fi.melranex.R.string.receipts_no_data), list.binding.progressSummary.text.toString())
    }
}
