package fi.melranex.features.favorites

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StationListAdapter
import app.databinding.SearchResultEntryBinding
import app.databinding.StationInfoBinding
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import standin.StandInClients
import standin.openedStationPage
import standin.runTurningMainLooper
import standin.screenshot
import standin.signInFromStart
import standin.turnMainLooperUntil
import kotlinx.coroutines.flow.first

// Job 17: the favourite toggle on a station's page (opened from the map's search) adds the station on the
// stand-in; back on the map, the favourites tab lists it, a tap on its row opens its page again, and the toggle there
// removes it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTabTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aStationMadeFavouriteIsListedOnTheFavouritesTab() {
        // Signed in through the login form; her device knows no location. She opens the station from the map's search.
        val (main, host) = signInFromStart(clients)
        (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!.notifyWhenFreeButton.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        search.binding.queryInput.setText("Harbour Square")
        val rows = { search.binding.resultsList.let { list -> (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<SearchResultEntryBinding>(list.getChildAt(it)) } } }
        turnMainLooperUntil { rows().any { it.titleText.text.toString() == "Harbour Square" } }
        rows().first { it.titleText.text.toString() == "Harbour Square" }.sectionLayout.performClick()
        turnMainLooperUntil { search.isFinishing }
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        val page = openedStationPage(host).also { page -> turnMainLooperUntil { page.viewModel.stationDisplayableFlow.value.isLoaded == true } }
        val station = page.viewModel.stationDisplayableFlow.value
        // She taps the bar's heart, described as Favourite station (issue 75.1).
        val heart = ArrayList<View>().also { page.binding.menuBar.findViewsWithText(it, main.getString(R.string.station_favourite), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        heart.single().performClick()
        turnMainLooperUntil { runTurningMainLooper { page.viewModel.isFavouriteFlow.first() } }
        // Job 8: the page's favourite toggle shows on for a favourite, and off once removed.
        turnMainLooperUntil { page.binding.actionButton.isSelected }

        // Back on the map tab, whose bottom navigation holds the favourites tab.
        main.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        main.requireViewById<View>(R.id.favoritesFragment).performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.favoritesList)
        turnMainLooperUntil { (list.adapter as StationListAdapter).stations.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // Her favourite's row, with its EVSE group's count and power, reads in the screenshot.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        standin.assertReadable(host.requireActivity(), "favourites", row, standin.shownText(row, "x2")!!, standin.shownText(row, "22")!!)
        assertEquals(station.name, (list.adapter as StationListAdapter).stations.single().second.stationName)
        // With no known location, her favourite's row shows no distance.
        assertEquals("", DataBindingUtil.getBinding<StationInfoBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.distanceText.text.toString())
        screenshot(main, File("target/favourites.png"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val again = openedStationPage(host)
        assertEquals(station.stationId, again.viewModel.stationDisplayableFlow.value.stationId)

        // The toggle on her favourite's page removes it (its cache is pruned once the stand-in's delete returns).
        turnMainLooperUntil { again.binding.actionButton.isSelected }
        again.binding.actionButton.performClick()
        turnMainLooperUntil { !runTurningMainLooper { again.viewModel.isFavouriteFlow.first() } }
        turnMainLooperUntil { !again.binding.actionButton.isSelected }
    }
}
