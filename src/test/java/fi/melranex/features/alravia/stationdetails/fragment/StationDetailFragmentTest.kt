package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import stationmap.StationsLoaded

/** Job 8: a station's marker tapped on the map tab opens the station's page, which shows its name from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StationDetailFragmentTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aTappedMarkerOpensTheStationsPage() {
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        val map = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).viewModel
        runTurningMainLooper { map.loadAndShowStationsAround(true) }
        val station = (map.mapStationsState.value as StationsLoaded).items.first().first
        runTurningMainLooper { map.onClusterClicked(station) }
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is StationDetailFragment }
        val page = host.childFragmentManager.primaryNavigationFragment as StationDetailFragment
        turnMainLooperUntil { page.binding.titleText.text.toString() == station.name }
        assertEquals(station.stationId, page.viewModel.stationDisplayableFlow.value.stationId)
    }
}
