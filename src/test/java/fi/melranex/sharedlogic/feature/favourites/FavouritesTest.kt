package fi.melranex.sharedlogic.feature.favourites

import androidx.test.core.app.ApplicationProvider
import app.favourites.FavouritesCache
import app.favourites.FavouritesNetwork
import app.json.JsonParser
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.favourites.data.FavouritesRepositoryImpl
import fi.melranex.sharedlogic.feature.favourites.domain.RequestAddFavourite
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.AuthRequests
import standin.StandInBackend
import standin.StandInClients
import station.StationSearchUseCase
import stationsource.StationRemoteApis
import stationsource.StationStatusCache

/** A station added as favourite is listed, from the cache and again after a fresh load from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val backend = StandInBackend.start(0)
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
        backend.stop()
    }

    @Test
    fun addedFavouriteIsListed() = runBlocking {
        System.setProperty("melranex.host", "localhost:${backend.port()}")
        System.setProperty("melranex.protocol", "http")
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        val auth = AuthRepositoryImpl(AuthLocalDataSource(store), AuthRequests(ApiTokensImpl(clients.client(ApiVersion.Tokens, null))), HandledHttpExceptionSource(), store)
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, clients.signIn()), { it.toString() })
        auth.loginRedeem(auth.loginInit("ann@example.com", "secret-123", "secret-123").availableEMPs.single().sellerId)
        val stations = StationRepositoryImpl(StationRemoteApis(api, ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))), StationStatusCache())
        val repository = FavouritesRepositoryImpl(FavouritesNetwork(api), FavouritesCache())
        val retrieve = RetrieveFavourites(repository, IsLoggedInUseCase(auth))

        assertEquals(emptyList<Any>(), withTimeout(10_000) { retrieve().first() })
        RequestAddFavourite(repository, StationSearchUseCase(stations)).addFavourite(101, "melranex")
        assertEquals(listOf(101), withTimeout(10_000) { retrieve().first { !it.isNullOrEmpty() } }!!.map { it.id })

        val fresh = FavouritesRepositoryImpl(FavouritesNetwork(api), FavouritesCache())
        assertEquals(listOf(101), withTimeout(10_000) { RetrieveFavourites(fresh, IsLoggedInUseCase(auth))().first { !it.isNullOrEmpty() } }!!.map { it.id })
    }
}
