/*
 * Exercises ApiV4Impl on Version4 clients from StandInClients: two are signed in through
 * clients.signIn, and one has no token. The charge test starts a charge, reads it twice more than
 * a second apart to see its duration grow, and then stops it. The favourites test adds and removes
 * one station. The last test expects an unsigned call to surface as a HandledHttpException that
 * carries the status and the requested URL.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking

import app.serial.AddFavouriteStationRequestBody
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.api.model.HandledHttpException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients

/** The Version4 client's calls against the stand-in, through the app's response validator. */
@RunWith(RobolectricTestRunner::class)
class ApiV4ImplTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun chargeStartsGrowsAndStops() = runBlocking {
        // The second constructor argument is a lambda that maps its input to a string with
        // toString.
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, clients.signIn()), { it.toString() })
        api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1, termsAccepted = true))
        val first = api.getLatestCharge(1011, null, null)
        assertTrue(first.inProgress)
        // Sleeping a little over one second gives durationSeconds room to grow before the next
        // read.
        Thread.sleep(1100)
        assertTrue(api.getLatestCharge(1011, null, null).durationSeconds > first.durationSeconds)
        api.stopStation(StationStopRequest(evseId = 1011))
        // After the stop, the latest charge for the same station must no longer be in progress.
        assertTrue(!api.getLatestCharge(1011, null, null).inProgress)
    }

    @Test
    fun favouritesAreAddedAndRemoved() = runBlocking {
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, clients.signIn()), { it.toString() })
        api.addFavouriteStation(AddFavouriteStationRequestBody(101, "melranex"))
        // getFavouriteStations wraps the list in data, and exactly one id is expected.
        assertEquals(listOf(101), api.getFavouriteStations().data.map { it.id })
        // The removal names the same station id and second value that the add used.
        api.removeFavouriteStation(101, "melranex")
        assertTrue(api.getFavouriteStations().data.isEmpty())
    }

    @Test
    fun refusedCallBecomesHandledHttpException() = runBlocking {
        // A null token makes every call unsigned, so the backend is expected to refuse it.
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        try {
            api.getFavouriteStations()
            fail("an unsigned call was answered")
        } catch (e: HandledHttpException) {
            assertEquals(401, e.statusCode)
            // url is nullable on HandledHttpException. If it is null, !! throws and fails the
            // test.
            assertTrue(e.url!!.endsWith("/me/favourites"))
        }
    }
}
