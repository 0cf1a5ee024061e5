package fi.melranex.sharedlogic.feature.auth

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StationListAdapter
import fi.melranex.R
import fi.melranex.features.favorites.FavoritesFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

/** Her session: an access token that has expired is refreshed by the app's own clients (POST /refresh) and the call retried. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        val (main, tabs) = signInFromStart(clients)
        val signedInWith = runTurningMainLooper { AuthLocalDataSource(clients.store).userToken.first() }
        // A station that she made her favourite elsewhere; then her access token expires.
        runTurningMainLooper { clients.client(ApiVersion.Version4, signedInWith).post("/me/favourites") { setBody(mapOf("id" to 101)) } }
        clients.backend.expireAccessTokens()
        assertEquals(0, clients.backend.served("POST /refresh"))

        // Her favourites tab asks for them with the expired token: refused, refreshed, asked again, and listed.
        main.requireViewById<View>(R.id.favoritesFragment).performClick()
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        val list = tabs.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.favoritesList)
        turnMainLooperUntil { (list.adapter as StationListAdapter).stations.size == 1 }
        assertTrue(clients.backend.served("POST /refresh") > 0)
        assertNotEquals(signedInWith, runTurningMainLooper { AuthLocalDataSource(clients.store).userToken.first() })
    }

    @Test
    fun herFavouritesStayListedWhenTheirRefreshFails() {
        val (main, tabs) = signInFromStart(clients)
        val token = runTurningMainLooper { AuthLocalDataSource(clients.store).userToken.first() }
        runTurningMainLooper { clients.client(ApiVersion.Version4, token).post("/me/favourites") { setBody(mapOf("id" to 101)) } }
        val openFavourites = {
            main.requireViewById<View>(R.id.favoritesFragment).performClick()
            turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        }
        val listed = { (tabs.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.favoritesList).adapter as StationListAdapter).stations.size }
        openFavourites()
        turnMainLooperUntil { listed() == 1 }

        // She loses her connection; the favourites tab, opened again, asks for them in vain and still lists hers.
        main.requireViewById<View>(R.id.mapFragment).performClick()
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment !is FavoritesFragment }
        clients.backend.stop()
        openFavourites()
        turnMainLooperFor(2000)
        assertEquals(1, listed())
    }
}
