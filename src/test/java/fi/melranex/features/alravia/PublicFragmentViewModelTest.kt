package fi.melranex.features.alravia

import android.graphics.Rect
import android.os.Looper
import androidx.core.view.isVisible
import app.adapter.StationListAdapter
import app.stations2.MapBlockFilter
import app.ui.helpers.InputChecks
import charging2.StartChargingRequestBody
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.herApi
import standin.openedStationPage
import standin.reportLocation
import standin.runTurningMainLooper
import standin.screenshot
import standin.signInFromStart
import standin.turnMainLooperUntil

// Job 6: the map tab, once she signs in through the login form, lists the stations around her location from the stand-in,
// nearest first; its map, once ready and still, shows the stations of the visible map blocks and polls their
// statuses (a filter changes them), and a tap on a marker opens its station; its view model fetches again only for another tile, another
// filter or a stale list. Her prepaid
// plan, which her seller (with its advanced check on) has not moved to postpaid, shows the migration banner until she closes
// it, and with no card on file she sees the card re-entry banner until she closes it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen, on which the list shares the room under the map with the banners and buttons.
@Config(qualifiers = "w411dp-h891dp")
class PublicFragmentViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun stationsAroundAreListedNearestFirst() {
        val (main, host) = signInFromStart(clients) {
            clients.backend.setPlan("ann@example.com", "Prepaid")
            clients.backend.setSeller("ann@example.com", 1, false)
            clients.backend.setSellerPostpaidMigrated("ann@example.com", false)
            clients.backend.setSellerFlag("advanced_check")
        }
        val map = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        val viewModel = map.viewModel
        val here = LatLng(60.1699, 24.9384)
        val preferences = GlobalContext.get().get<UserPreferencesFlows>()
        reportLocation(here)

        // The list under the map shows the stations around her (the stand-in's two in Helsinki), nearest first.
        val list = map.binding!!.stationList
        val shown = { (list.adapter as StationListAdapter).stations.map { it.first.stationId } }
        turnMainLooperUntil { shown() == listOf(102, 101) }
        // She drags the map up: the list under it shows its rows.
        map.binding!!.appBarLayout.setExpanded(false, false)
        turnMainLooperUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.getGlobalVisibleRect(Rect()) == true }
        assertFalse("a retry shows with nothing failed", map.binding!!.run { stationsRetryButton.isShown || noSearchResultsRetryButton.isShown || locationRetryButton.isShown })

        // The map comes ready, as from the SDK; once its camera stops, the stations of the visible range's map
        // blocks, fetched with the saved filter of her brand's stations, become its markers, each carrying its id.
        val google = ProxyGoogleMap(LatLngBounds(LatLng(60.14, 24.88), LatLng(60.20, 25.00)))
        map.onMapReady(google.map)
        turnMainLooperUntil { map.clusterHelper.clusterManager != null }
        google.stopCamera()
        turnMainLooperUntil { google.markers.map { it["Snippet"] }.containsAll(listOf("101", "102")) }
        // She pans to Tampere and at once back: that stop, too soon after the last fetch, fetches nothing; once the
        // camera stops there again, Helsinki's stations come back (a dropped stop was taken as fetched).
        val helsinki = google.region
        val fetched = viewModel.clusterer.requestId
        Thread.sleep(500)
        google.region = LatLngBounds(LatLng(61.47, 23.70), LatLng(61.53, 23.82))
        google.stopCamera()
        turnMainLooperUntil { viewModel.clusterer.requestId > fetched }
        google.region = helsinki
        google.stopCamera()
        turnMainLooperUntil { google.markers.map { it["Snippet"] } == listOf("103") }
        Thread.sleep(500)
        google.stopCamera()
        turnMainLooperUntil { google.markers.map { it["Snippet"] }.containsAll(listOf("101", "102")) }
        val saved = runTurningMainLooper { viewModel.clusterer.mapBlocksFiltersGet() }
        assertEquals("Melranex", saved.evseProviders!!.first())

        // The fetched tile stays fresh for 15 minutes; a tile elsewhere or another filter fetches again.
        val filter = MapBlockFilter(saved.evseConnectorTypes, saved.evseProviders, saved.evseConnectorMaxKwMin, saved.evseConnectorMaxKwMax,
            saved.evseConnectorCurrentTypes, saved.evseFreeForAll, saved.evsePrivateChargingOnly)
        val tile = InputChecks.toTile(here, 3.0)
        assertFalse(viewModel.shouldReloadStations(tile, filter))
        assertTrue(viewModel.shouldReloadStations(InputChecks.toTile(LatLng(61.5, 23.8), 3.0), filter))
        assertTrue(viewModel.shouldReloadStations(tile, MapBlockFilter(listOf("CCS"), null, null, null, null, null, null)))

        // Every 30 s a round publishes the statuses that its own request answered (which recolour the markers): a charge
        // started on E1021 before the second round shows 102 charging in it.
        val statuses = viewModel.clusterer.stationStatuses
        repeat(2) { round ->
            if (round == 1) clients.herApi().let { her -> runTurningMainLooper { her.startStation(StartChargingRequestBody(id = 1021, connectorId = 1)) } }
            statuses.value = emptyMap()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            turnMainLooperUntil { statuses.value.keys == setOf(101, 102) }
            assertEquals(if (round == 1) 2 else 1, statuses.value[102]!!.evses!!.single().status)
        }
        screenshot(main, File("target/map-list.png"))

        // Her location at sea, with no station around: the list empties, and its retry shows alone, saying why; back home, it lists them.
        reportLocation(LatLng(45.0, -30.0))
        turnMainLooperUntil { shown().isEmpty() }
        standin.assertReadable(main, "map-empty", map.binding!!.stationsRetryButton)
        // The retry says why the list is empty (issue 81.5).
        assertEquals(main.getString(fi.melranex.R.string.public_stations_empty_retry), map.binding!!.stationsRetryButton.text.toString())
        // In Tampere it lists Market Hall, whose two EVSE groups (50 and 11 kW) read apart, not as "5011".
        reportLocation(LatLng(61.4981, 23.7610))
        turnMainLooperUntil { shown() == listOf(103) && list.findViewHolderForAdapterPosition(0) != null }
        val groups = listOf("50", "11").map { standin.shownText(list.findViewHolderForAdapterPosition(0)!!.itemView, it)!! }
        standin.assertReadable(main, "map-list-groups", *groups.toTypedArray())
        val (fifty, eleven) = groups.map { Rect().also { r -> it.getGlobalVisibleRect(r) } }
        assertTrue("$fifty $eleven", eleven.left > fifty.right)
        reportLocation(here)
        turnMainLooperUntil { shown() == listOf(102, 101) }

        // The migration banner shows; its close hides it and remembers her.
        val banner = map.binding!!.migrationBanner
        turnMainLooperUntil { banner.container.isVisible }
        assertEquals("Move to postpaid", banner.statusText.text.toString())
        banner.icon.performClick()
        turnMainLooperUntil { !banner.container.isVisible }
        val her = viewModel.profileManager.profile.value!!.id.toString()
        turnMainLooperUntil { runTurningMainLooper { preferences.postpaidBannerUserIds.first() } == setOf(her) }
        assertEquals(false, runTurningMainLooper { viewModel.shouldDisplayMigrationToPostpaidBanner() })

        // She has no card on file: the card re-entry banner shows; its close hides it and remembers her.
        val reenter = map.binding!!.reenterCardBanner
        turnMainLooperUntil { reenter.rootLayout.isVisible }
        reenter.iconView.performClick()
        turnMainLooperUntil { !reenter.rootLayout.isVisible }
        turnMainLooperUntil { runTurningMainLooper { preferences.reenterCardBannerUserIds.first() } == setOf(her) }

        // The map's filter button opens the filters; once she turns CCS off there, back on the map its markers are only
        // the stations of the connector types left: the CCS station 102 goes.
        assertEquals("Filters", map.binding!!.reserveNoNotifyButton.text.toString())
        map.binding!!.reserveNoNotifyButton.performClick()
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileSettingsFiltersFragment)?.view != null }
        val filters = host.childFragmentManager.primaryNavigationFragment as ProfileSettingsFiltersFragment
        val ccs = filters.binding.tertiaryToggle
        turnMainLooperUntil { filters.viewModel.schukoSocket.subscriptionCount.value >= 2 && ccs.checkBox.isChecked }
        ccs.rootLayout.performClick()
        turnMainLooperUntil { runTurningMainLooper { preferences.userSettings.first() }.filterSocketTypes["CCS"] == false }
        main.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment === map && map.binding != null }
        turnMainLooperUntil { google.markers.map { it["Snippet"] } == listOf("101") }

        // A tap on a station's marker opens its page.
        google.tapMarker("101")
        assertEquals(101, openedStationPage(host).viewModel.stationDisplayableFlow.value.stationId)
    }

    /** Her card (postpaid by card) expires this month: the map's card-expiry banner says so; its action buttons say what they do. */
    @Test
    fun anExpiringCardShowsItsBanner() {
        val (_, first) = signInFromStart(clients) {
            clients.backend.setPlan("ann@example.com", "Postpaid (by card)")
            clients.backend.addCard("ann@example.com", "4242", java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")))
        }
        // Her next start, once her plan is known, checks her card.
        turnMainLooperUntil { (first.childFragmentManager.primaryNavigationFragment as PublicFragment).viewModel.profileManager.profile.value != null }
        val main = standin.runFromStart() as fi.melranex.ui.main.MainActivity
        val host = main.supportFragmentManager.findFragmentById(fi.melranex.R.id.first_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PublicFragment)?.binding != null }
        val map = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!
        turnMainLooperUntil { map.executePendingBindings(); map.listViewBanner.swipeLayout.isShown }
        map.appBarLayout.setExpanded(false, false)
        turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
        screenshot(main, File("target/readable/map-card-expiry.png"))
        assertEquals("Your payment card expires soon", map.listViewBanner.titleText.text.toString())
        // Title and subtitle land in the banner layout's views that the mapper hands in for them, binding_2 and binding_4 (issue 102 find 7).
        val slots = (android.view.LayoutInflater.from(main).inflate(fi.melranex.R.layout.layout_banner_public, null) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        val rows = map.listViewBanner.swipeLayout.getChildAt(0) as android.view.ViewGroup
        fun shownIn(tag: String) = (rows.getChildAt((0 until slots.childCount).first { slots.getChildAt(it).tag == tag }) as android.widget.TextView).text.toString()
        assertEquals("Your payment card expires soon" to "Update your payment card before it expires.", shownIn("binding_2") to shownIn("binding_4"))
        val buttons = (map.reserveButtonContainer.getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        screenshot(buttons, File("target/readable/map-buttons.png"))
        assertTrue("the action buttons lie under the charging sheet", Rect().let { r -> buttons.getGlobalVisibleRect(r) && !Rect.intersects(r, Rect().also { map.chargingBottomSheet.root.getGlobalVisibleRect(it) }) })
    }
}
