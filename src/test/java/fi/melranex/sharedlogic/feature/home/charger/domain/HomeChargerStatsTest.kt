package fi.melranex.sharedlogic.feature.home.charger.domain

import androidx.test.core.app.ApplicationProvider
import app.json.JsonParser
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import app.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reactive.ReactiveValueHolder
import standin.StandInClients

/** A signed-in user's charge shows in the last-month and monthly stats, fetched through the use cases. */
@RunWith(RobolectricTestRunner::class)
class HomeChargerStatsTest {
    private val clients = StandInClients()
    private lateinit var repository: HomeChargerRepositoryImpl
    private lateinit var isLoggedIn: IsLoggedInUseCase

    @Before
    fun setUp() = runBlocking {
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        val auth = clients.signedInAuth(store)
        isLoggedIn = IsLoggedInUseCase(auth)
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, auth.userToken.first()), { it.toString() })
        api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1))
        Thread.sleep(50)
        api.stopStation(StationStopRequest(evseId = 1011))
        val byStartTime = { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        repository = HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValueHolder()))
    }

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun lastMonthStatsAreFetchedWhenNothingIsCached() = runBlocking {
        val stats = withTimeout(10_000) { RetrieveLastMonthStats(repository, isLoggedIn)().first { it != null } }!!
        assertEquals(1, stats.nbrOfChargeEvents)
        assertTrue(stats.wattHour > 0)
    }

    @Test
    fun monthlyStatsListTheMonthOfTheCharge() = runBlocking {
        val months = withTimeout(10_000) { RetrieveMonthlyStats(repository, isLoggedIn)().first { it.isNotEmpty() } }
        assertEquals(1, months.single().nbrOfChargeEvents)
        assertEquals(months.single(), repository.lastMonthStats.first())
    }
}
