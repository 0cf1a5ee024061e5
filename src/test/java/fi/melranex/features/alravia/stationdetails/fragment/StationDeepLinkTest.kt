package fi.melranex.features.alravia.stationdetails.fragment

import android.content.Intent
import android.net.Uri
import app.viewer.ImageViewerActivity
import deeplinks.DeepLinkDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandInClients
import standin.openedStationPage
import standin.startSignedInMap
import standin.turnMainLooperUntil

/**
 * Job 8 from a link: a `station` deep link handed to the main screen opens the page of the station it names, which
 * loads the station (its name, from the stand-in; a tap on its photo opens the viewer over its photos) and ends the
 * link's resolving; the same link again opens it again.
 * (A class of its own: each runs in a fresh process, and the app's one disk store outlives a test.)
 */
@RunWith(RobolectricTestRunner::class)
class StationDeepLinkTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aStationDeepLinkOpensTheStationsPage() {
        val (main, host) = startSignedInMap(clients)
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("melranex://station/103?provider=partner")))
        val page = openedStationPage(host)
        val shown = page.viewModel.stationDisplayableFlow.value
        assertEquals(103 to "partner", shown.stationId to shown.provider)
        turnMainLooperUntil { page.binding.titleText.text.toString() == "Market Hall" }
        // A tap on the station's photo opens the photo viewer over its photos.
        turnMainLooperUntil { page.binding.viewPager.childCount > 0 }
        page.binding.viewPager.getChildAt(0).performClick()
        assertEquals(1, (ShadowDialog.getLatestDialog() as ImageViewerActivity).viewPager.adapter!!.count)
        turnMainLooperUntil { GlobalContext.get().get<DeepLinkDataSource>().loading.value?.processed == true }

        // The same link handed in once more opens the station's page again.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("melranex://station/103?provider=partner")))
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment.let { it is StationDetailFragment && it !== page } }
    }
}
