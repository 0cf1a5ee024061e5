package fi.melranex.features.favorites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StationListAdapter
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openStationPage
import standin.openedStationPage
import standin.runTurningMainLooper
import standin.startSignedInMap
import standin.turnMainLooperUntil
import kotlinx.coroutines.flow.first

// Job 17: the favourite toggle on a station's page (opened from its marker on the map tab) adds the station on the
// stand-in; back on the map, the favourites tab lists it, a tap on its row opens its page again, and the toggle there
// removes it.
@RunWith(RobolectricTestRunner::class)
class FavoritesTabTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aStationMadeFavouriteIsListedOnTheFavouritesTab() {
        val (main, host) = startSignedInMap(clients)
        val page = openStationPage(host, 101)
        val station = page.viewModel.stationDisplayableFlow.value
        page.binding.actionButton.performClick()
        turnMainLooperUntil { runTurningMainLooper { page.viewModel.isFavouriteFlow.first() } }
        // Job 8: the page's favourite toggle shows on for a favourite, and off once removed.
        turnMainLooperUntil { page.binding.actionButton.isSelected }

        // Back on the map tab, whose bottom navigation holds the favourites tab.
        main.get().onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PublicFragment }
        main.get().requireViewById<View>(R.id.favoritesFragment).performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.favoritesList)
        turnMainLooperUntil { (list.adapter as StationListAdapter).stations.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        standin.assertReadable(host.requireActivity(), "favourites", list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(station.name, (list.adapter as StationListAdapter).stations.single().second.stationName)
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
