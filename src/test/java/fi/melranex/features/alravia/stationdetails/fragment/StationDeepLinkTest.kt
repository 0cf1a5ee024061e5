package fi.melranex.features.alravia.stationdetails.fragment

import android.content.Intent
import android.net.Uri
import app.viewer.ImageViewerActivity
import deeplinks.DeepLinkDataSource
import fi.melranex.R
import androidx.fragment.app.DialogFragment
import fi.melranex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInClients
import standin.openedStationPage
import standin.opened
import standin.openLink
import standin.runFromStart
import standin.turnMainLooperUntil

/**
 * Job 8 from a link: signed out, a `station` deep link that starts the app opens the page of the station it names, which
 * loads the station (its name, from the stand-in; a tap on its photo opens the viewer over its photos, its operator's card
 * calls the operator, its navigate button opens the navigation app) and ends the
 * link's resolving and closes its loading dialog; the same link again opens it again.
 * (A class of its own: each runs in a fresh process, and the app's one disk store outlives a test.)
 */
@RunWith(RobolectricTestRunner::class)
class StationDeepLinkTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aStationDeepLinkOpensTheStationsPage() {
        // Signed out, she opens the link: the app starts from it, as the system hands it to the launcher.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("melranex://station/103?provider=partner"))
        val main = runFromStart(link) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        val page = openedStationPage(host)
        val shown = page.viewModel.stationDisplayableFlow.value
        assertEquals(103 to "partner", shown.stationId to shown.provider)
        turnMainLooperUntil { page.binding.titleText.text.toString() == "Market Hall" }
        // A tap on the station's photo opens the photo viewer over its photos.
        turnMainLooperUntil { page.binding.viewPager.childCount > 0 }
        page.binding.viewPager.getChildAt(0).performClick()
        assertEquals(1, (ShadowDialog.getLatestDialog() as ImageViewerActivity).viewPager.adapter!!.count)
        // Its operator's card calls the operator's support number; the navigate button opens the navigation app on it.
        turnMainLooperUntil { page.binding.infoCard.titleView.text.toString() == "Partner Charging" }
        page.binding.infoCard.root.performClick()
        assertEquals("tel:+358401234567", startedUntil(main) { it.action == Intent.ACTION_DIAL }.dataString)
        page.binding.photoImage.performClick()
        assertEquals("google.navigation:q=61.4981,23.761", startedUntil(main) { it.action == Intent.ACTION_VIEW }.dataString)
        turnMainLooperUntil { GlobalContext.get().get<DeepLinkDataSource>().loading.value?.processed == true }
        // Once the station has loaded, the link's loading dialog closes.
        turnMainLooperUntil { opened(main.supportFragmentManager).none { it is DialogFragment } }

        // The same link opened once more, while the app runs, opens the station's page again.
        openLink(main, link.data!!)
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment.let { it is StationDetailFragment && it !== page } }
    }
}

/** The first activity [activity] starts from now on that [matches], skipping others. */
private fun startedUntil(activity: android.app.Activity, matches: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    turnMainLooperUntil {
        found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(matches)
        found != null
    }
    return found!!
}
