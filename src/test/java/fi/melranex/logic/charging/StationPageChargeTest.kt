package fi.melranex.logic.charging

import android.view.MotionEvent
import fi.melranex.customview.SwipeView
import fi.melranex.features.alravia.PublicFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openStationPage
import standin.startSignedInMap
import standin.turnMainLooperUntil

// Job 10: on a station's page the user picks a connector and swipes to start; the charge runs on the stand-in with
// growing figures, shown on the map tab's charging sheet, until the page's stop swipe ends it.
@RunWith(RobolectricTestRunner::class)
class StationPageChargeTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aSwipeStartsTheChargeWhoseFiguresGrowUntilTheStopSwipe() {
        val (_, host) = startSignedInMap(clients)
        val page = openStationPage(host, 101)
        val viewModel = page.viewModel
        val connector = viewModel.stationDisplayableFlow.value.evses.first().connectorsDisplayable.first()
        // The connector row's tap (PanelConnectorBinding's click) expands it, which selects it on the page.
        viewModel.getConnectorViewModel(connector).displayTariffs()
        turnMainLooperUntil { viewModel.selectedConnectorIdFlow.value == connector.connectorId }

        swipe(page.binding.backButton.swipeView)
        val charges = GlobalContext.get().get<ChargeLogic>()
        turnMainLooperUntil { charges.isCharging.value && charges.latestCharge.value?.inProgress == true }
        val first = charges.latestCharge.value!!
        assertEquals(1011, first.evseId)
        turnMainLooperUntil { charges.latestCharge.value!!.durationSeconds > first.durationSeconds }

        // The started charge switched the main screen to the map tab (its charging sheet); the station's page, opened
        // again, offers the stop swipe.
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        swipe(openStationPage(host, 101).binding.swipeItem.swipeView)
        turnMainLooperUntil { !charges.isCharging.value }
    }

    /** A swipe released past the track's end. */
    private fun swipe(view: SwipeView) = view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000f, 0f, 0))
}
