package fi.melranex.features.alravia.stationdetails.fragment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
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
import org.robolectric.android.controller.ActivityController
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import stationmap.StationsLoaded

/**
 * Job 8: a station's marker tapped on the map tab opens the station's page, which shows its name from the stand-in;
 * a `station` deep link handed to the main screen opens the page of the station it names.
 */
@RunWith(RobolectricTestRunner::class)
class StationDetailFragmentTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    private fun startMap(): Pair<ActivityController<MainActivity>, Fragment> {
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = main.get().supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        return main to host
    }

    private fun openedPage(host: Fragment): StationDetailFragment {
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is StationDetailFragment }
        return host.childFragmentManager.primaryNavigationFragment as StationDetailFragment
    }

    @Test
    fun aTappedMarkerOpensTheStationsPage() {
        val (_, host) = startMap()
        val map = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).viewModel
        runTurningMainLooper { map.loadAndShowStationsAround(true) }
        val station = (map.mapStationsState.value as StationsLoaded).items.first().first
        runTurningMainLooper { map.onClusterClicked(station) }
        val page = openedPage(host)
        turnMainLooperUntil { page.binding.titleText.text.toString() == station.name }
        assertEquals(station.stationId, page.viewModel.stationDisplayableFlow.value.stationId)
    }

    @Test
    fun aStationDeepLinkOpensTheStationsPage() {
        val (main, host) = startMap()
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("melranex://station/103?provider=partner")))
        val shown = openedPage(host).viewModel.stationDisplayableFlow.value
        assertEquals(103 to "partner", shown.stationId to shown.provider)
    }
}
