/*
 * Signs in from the app's start, opens the search screen from the map's button, and builds that
 * screen from the intent the map started for a result. A "Harbour" query lists its rows and the
 * place row is picked. Its OK result goes back to the main activity with that same intent. The map
 * must then hold a Search state at the place's coordinates and show the place's name as its title.
 */
package fi.melranex.features.search

import android.app.Activity
import androidx.databinding.DataBindingUtil
import app.alravia.Search
import app.databinding.SearchResultEntryBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient
import fi.melranex.features.alravia.PublicFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.signInFromStart
import standin.turnMainLooperUntil

// Job 7, a place: the place picked on the search screen becomes the map's centre, named in its header.
@RunWith(RobolectricTestRunner::class)
class SearchPlacePickTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aPickedPlaceCentresTheMap() {
        val (main, host) = signInFromStart(clients)
        val map = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        map.binding!!.notifyWhenFreeButton.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // Registered before the search screen is built, so the query can find it; this LatLng is
        // what the map's Search state must equal below.
        PlacesClient.addPlace("harbour-bay", "Harbour Bay", "Helsinki, Finland", LatLng(60.16, 24.96))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        activity.binding.queryInput.setText("Harbour")
        val list = activity.binding.resultsList
        turnMainLooperUntil { list.childCount == 4 }
        // Index 3 is the place's row, under the matching stations, as SearchActivityTest also
        // asserts for this query.
        DataBindingUtil.getBinding<SearchResultEntryBinding>(list.getChildAt(3))!!.sectionLayout.performClick()
        turnMainLooperUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        turnMainLooperUntil { (map.viewModel.connectionState.value as? Search)?.latLng == LatLng(60.16, 24.96) }
        turnMainLooperUntil { map.binding!!.titleText.text.toString() == "Harbour Bay" }
    }
}
