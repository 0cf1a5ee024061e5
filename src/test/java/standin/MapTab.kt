package standin

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.utils.LocationHelper
import org.koin.core.context.GlobalContext
import fi.melranex.ui.splash.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.first
import stationmap.StationsLoaded

/** The station page that the tabs' [host] shows, once it opens. */
fun openedStationPage(host: Fragment): StationDetailFragment {
    turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is StationDetailFragment }
    return host.childFragmentManager.primaryNavigationFragment as StationDetailFragment
}

/** The device's location provider reports her at [here] to the callback that the app registered with it. */
fun reportLocation(here: LatLng) = GlobalContext.get().get<LocationHelper>().locationCallback.onLocationResult(
    LocationResult.create(listOf(Location("gps").apply { latitude = here.latitude; longitude = here.longitude })))

/**
 * Taps the marker of the stand-in's station [stationId] on the map tab in [host], which lists the stations around her in
 * Helsinki (the stand-in's 101 and 102); hands on its page once the station has loaded.
 */
fun openStationPage(host: Fragment, stationId: Int): StationDetailFragment {
    val map = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).viewModel
    reportLocation(LatLng(60.1699, 24.9384))
    turnMainLooperUntil { runTurningMainLooper { map.lastKnownLocation.first() } != null }
    runTurningMainLooper { map.loadAndShowStationsAround(true) }
    val station = (map.mapStationsState.value as StationsLoaded).items.map { it.first }.first { it.stationId == stationId }
    runTurningMainLooper { map.onClusterClicked(station) }
    return openedStationPage(host).also { page -> turnMainLooperUntil { page.viewModel.stationDisplayableFlow.value.isLoaded == true } }
}

/**
 * She opens [link] while the app runs: the system hands it to the launcher, which starts the main screen; MainActivity
 * being singleTask, Android brings the live [main] forward with that start's intent (its onNewIntent).
 */
fun openLink(main: Activity, link: Uri) {
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
    var started: Intent? = null
    turnMainLooperUntil { started = shadowOf(launcher).nextStartedActivity; started?.component?.className == MainActivity::class.java.name }
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started)
}
