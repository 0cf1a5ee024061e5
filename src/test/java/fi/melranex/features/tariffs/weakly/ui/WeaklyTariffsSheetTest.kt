package fi.melranex.features.tariffs.weakly.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.EvseListBinding
import app.stationdetails.StationDetailClickListener
import app.ui.helpers.PriceFormatter
import java.time.DayOfWeek
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openStationPage
import standin.startSignedInMap
import standin.turnMainLooperUntil

// Job 9: on a station's page, a connector's tariffs link opens the weekly tariffs sheet, whose day page shows the
// stand-in station's kWh price and whose tabs hold every day of the week.
@RunWith(RobolectricTestRunner::class)
class WeaklyTariffsSheetTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theTariffsLinkOpensTheWeeksPrices() {
        val (_, host) = startSignedInMap(clients)
        val page = openStationPage(host, 101)
        val connectors = page.viewModel.stationDisplayableFlow.value.evses.first().connectorsDisplayable
        // The tap comes once the page shows the EVSE's connectors, as a user's would (their links' collectors started).
        val firstRow = { page.binding.recyclerView.getChildAt(0)?.let { DataBindingUtil.getBinding<EvseListBinding>(it) } }
        turnMainLooperUntil { firstRow()?.list?.childCount == connectors.size }
        val connector = connectors.first()
        // The tariffs link's click, as the connector's price list binds it (PriceBindingLambda).
        StationDetailClickListener(page.viewModel.getConnectorViewModel(connector), 0).onClick(null)

        turnMainLooperUntil { host.childFragmentManager.fragments.any { it is WeaklyTariffsBottomSheet } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<WeaklyTariffsBottomSheet>().single()
        val price = PriceFormatter.formatPrice(39.0, "EUR") + " / kWh"
        turnMainLooperUntil { sheet.view?.let { price in texts(it) } == true }
        assertEquals(DayOfWeek.values().toList(), sheet.viewModel.tariffs.value.map { it.dayOfWeek })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
