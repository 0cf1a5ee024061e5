package fi.melranex.features.alravia.clustor

import android.os.Looper
import app.map.StationClusterItem
import com.google.android.gms.maps.model.LatLng
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.turnMainLooperUntil

// The station-status polling: the statuses of the stations shown reach the map's status state. A class of its
// own, so its JVM's DataStore is not one that an earlier test left waiting on a main-dispatcher edit.
@RunWith(RobolectricTestRunner::class)
class StationStatusPollingTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun shownStationsGetTheirStatuses() {
        val logic = mapLogic(clients)
        val station = StationResponse(stationId = 101, latitude = 60.1676, longitude = 24.9522)
        logic.startStatusRequests(listOf(StationClusterItem("101", LatLng(60.1676, 24.9522), null, station)))
        // A round may publish before its refresh lands; the next one comes 30 s later on the main looper.
        turnMainLooperUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            logic.stationStatuses.value.containsKey(101)
        }
    }
}
