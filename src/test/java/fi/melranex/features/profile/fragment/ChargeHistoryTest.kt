package fi.melranex.features.profile.fragment

import app.databinding.DetailCardBinding
import app.databinding.IconTextPairBinding
import fi.melranex.R
import androidx.databinding.DataBindingUtil
import app.ui.helpers.PriceFormatter
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import org.junit.After
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInClients
import standin.openHubFromStart
import standin.annApi
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import standin.runTurningMainLooper
import standin.shownText
import standin.tapHubRow
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChargeHistoryTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    // Job 22: the hub's history row opens the charge history, which charts her months, picks the current one and
    // lists its charges under a day header, from the backend's monthly stats and charge history; the month's spending
    // (the stats' total in cents) is what her charges cost; scrolled to its bottom, the charge status reads whole under her last charge.
    @Test
    fun historyListsTheMonthsCharges() {
        lateinit var api: ApiV4Impl
        val (_, host) = openHubFromStart(clients) {
            api = annApi(clients)
            runTurningMainLooper { api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1)) }
            turnMainLooperFor(6_000)
            runTurningMainLooper { api.stopStation(StationStopRequest(evseId = 1011)) }
        }
        tapHubRow(host) { it.actionsLayout }

        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileAccountHistoryFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as ProfileAccountHistoryFragment
        val list = screen.binding.get()!!.recyclerView
        turnMainLooperUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = DataBindingUtil.getBinding<DetailCardBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals("Harbour Square", row.titleText.text.toString())
        assertEquals(2, screen.adapter.itemCount)
        val charge = runTurningMainLooper { api.getHomeChargerStats(null, null) }.chargeHistory!!.single()
        turnMainLooperUntil { shownText(screen.requireView(), PriceFormatter.formatPrice(charge.price!! * 100, "EUR")) != null }
        // The charge status block reads the month's energy and its number of charges, under their names (issue 82.6).
        val block = screen.binding.get()!!
        val sessions = block.footerView as IconTextPairBinding
        assertEquals(listOf("1", screen.getString(R.string.charging_history_footer)), listOf(sessions.titleView, sessions.subtitleView).map { it.text.toString() })
        assertEquals("%.1f kWh".format(charge.wattHour!! / 1000), block.nameText.text.toString())
        // The charge's arrow shows a picture (issue 97.10).
        standin.assertReadable(screen.requireActivity(), "charge-history", row.titleText, row.chevronIcon)
        assertTrue(row.chevronIcon.height > 0 && row.chevronIcon.drawable != null && !row.chevronIcon.contentDescription.isNullOrBlank())
        // The chart's month buttons show a picture and say what they do (issue 76.3).
        standin.assertButtonsSayWhatTheyDo(screen.requireView())

        // Scrolled to its bottom, her last charge's texts and the charge status under them read whole (issue 65.5).
        val scroll = generateSequence(list.parent) { it.parent }.filterIsInstance<NestedScrollView>().first()
        turnMainLooperUntil { scroll.fullScroll(View.FOCUS_DOWN); !scroll.isLayoutRequested && !scroll.canScrollVertically(1) }
        val status = screen.binding.get()!!.statusText
        standin.assertReadable(screen.requireActivity(), "charge-history-bottom", status)
        val texts = (row.root as ViewGroup).let { r -> (0 until r.childCount).map(r::getChildAt) }.filter { it is TextView && it.isShown && it.text.isNotBlank() }
        for (text in texts + shownText(screen.requireView(), "Charge status")!! + status)
            assertTrue("${(text as TextView).text} is cut", Rect().let { text.getGlobalVisibleRect(it) && it.height() == text.height })
    }

    // With no charges, the history stands in last month, under its name.
    @Test
    fun anEmptyHistoryNamesLastMonth() {
        val (_, host) = openHubFromStart(clients)
        tapHubRow(host) { it.actionsLayout }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileAccountHistoryFragment)?.view != null }
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())!!
        turnMainLooperUntil { shownText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), month) != null }
    }
}
