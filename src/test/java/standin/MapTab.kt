package standin

import androidx.fragment.app.Fragment
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stationmap.StationsLoaded

/**
 * Signs ann in on [clients]' stand-in ([setUp] then adds what her account holds there) and starts the app's main
 * screen; hands on it and its tabs' host once the map tab shows.
 */
fun startSignedInMap(clients: StandInClients, setUp: () -> Unit = {}): Pair<ActivityController<MainActivity>, Fragment> {
    clients.signedInAuth(clients.store)
    setUp()
    clients.useSignedInClients()
    LauncherActivity.startRequested = true
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val host = main.get().supportFragmentManager.findFragmentById(R.id.first_fragment)!!
    turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PublicFragment)?.binding != null }
    return main to host
}

/** The station page that the tabs' [host] shows, once it opens. */
fun openedStationPage(host: Fragment): StationDetailFragment {
    turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is StationDetailFragment }
    return host.childFragmentManager.primaryNavigationFragment as StationDetailFragment
}

/** Taps the marker of the stand-in's station [stationId] on the map tab in [host]; hands on its page once the station has loaded. */
fun openStationPage(host: Fragment, stationId: Int): StationDetailFragment {
    val map = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).viewModel
    runTurningMainLooper { map.loadAndShowStationsAround(true) }
    val station = (map.mapStationsState.value as StationsLoaded).items.map { it.first }.first { it.stationId == stationId }
    runTurningMainLooper { map.onClusterClicked(station) }
    return openedStationPage(host).also { page -> turnMainLooperUntil { page.viewModel.stationDisplayableFlow.value.isLoaded == true } }
}
