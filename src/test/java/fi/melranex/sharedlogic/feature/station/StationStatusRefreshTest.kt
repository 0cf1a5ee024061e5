package fi.melranex.sharedlogic.feature.station

import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import stationsource.StationRemoteApis
import stationsource.StationStatusCache

/** The stations' status cache, refreshed from the stand-in: a refresh of only the stations it misses keeps those it holds. */
@RunWith(RobolectricTestRunner::class)
class StationStatusRefreshTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun refreshOfTheMissingStationsKeepsTheCachedOnes() = runBlocking {
        val cache = StationStatusCache()
        val stations = StationRepositoryImpl(StationRemoteApis(ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() }),
            ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))), cache)

        stations.refreshStationsStatus(hashSetOf(101, 102))
        // As StationStatusFlatMapLatest does, only the station missing from the cache is fetched.
        stations.refreshStationsStatus(hashSetOf(103))
        assertEquals(setOf(101, 102, 103), cache.store.flow.value.keys)
    }
}
