package fi.melranex.features.search

import android.app.Activity
import androidx.databinding.DataBindingUtil
import app.databinding.SearchResultEntryBinding
import app.json.JsonParser
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.alravia.PublicFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.openedStationPage
import standin.signInFromStart
import standin.turnMainLooperUntil
import kotlin.reflect.typeOf
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import standin.turnMainLooperFor
import java.io.File
import fi.melranex.R
import standin.assertShownInWindow
import standin.shownText

// Job 7: the map tab's search action opens the search screen; text typed there lists the stand-in's matching stations
// under their header and the matching places under theirs, and the picked station goes back to the map as the
// screen's result, which opens its page.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchActivityTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theMapsSearchListsTypedStationsAndReturnsThePickedOne() {
        // Signed in through the login form from the app's start; the screen the login opens hosts the map.
        val (main, host) = signInFromStart(clients)
        (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!.notifyWhenFreeButton.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(4, started.requestCode)

        // A place of that name, which the places stand-in finds: listed under the stations, as a row of its own.
        PlacesClient.addPlace("harbour-bay", "Harbour Bay", "Helsinki, Finland", LatLng(60.16, 24.96))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        // Opened, its field says what to type there and its buttons say what they do (issue 81.4).
        screenshot(activity, File("target/readable/search-opened.png"))
        assertEquals(activity.getString(R.string.public_search), activity.binding.queryInput.hint.toString())
        standin.assertButtonsSayWhatTheyDo(activity.binding.root)
        activity.binding.queryInput.setText("Zzyzx")
        turnMainLooperFor(3000)
        // The no-results picture shows beside its words (issue 97 item 10).
        standin.assertReadable(activity, "search-none", activity.requireViewById<android.view.View>(R.id.search_initial_disclaimer_image))
        assertShownInWindow(shownText(activity.window.decorView, activity.getString(R.string.search_no_results)))
        standin.assertButtonsSayWhatTheyDo(activity.binding.root)
        activity.binding.queryInput.setText("Harbour")
        val list = activity.binding.resultsList
        turnMainLooperUntil { list.childCount == 4 }
        val place = DataBindingUtil.getBinding<SearchResultEntryBinding>(list.getChildAt(3))!!
        assertEquals("Harbour Bay", place.titleText.text.toString())
        assertTrue(place.sectionLayout.isShown)
        val row = DataBindingUtil.getBinding<SearchResultEntryBinding>(list.getChildAt(1))!!
        assertEquals("Harbour Square", row.titleText.text.toString())
        row.sectionLayout.performClick()
        turnMainLooperUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val json = shadowOf(activity).resultIntent.getStringExtra("ResultAsJson")!!
        val picked = get<JsonParser>(JsonParser::class.java).decode(json, typeOf<SearchResultEntry>()) as SearchResultEntry
        assertEquals("101", picked.id)
        assertEquals(60.1676, picked.geoLocation!!.latitude, 1e-6)

        // The map screen takes the result: the picked station's page opens.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        assertEquals(101, openedStationPage(host).viewModel.stationDisplayableFlow.value.stationId)
    }
}
