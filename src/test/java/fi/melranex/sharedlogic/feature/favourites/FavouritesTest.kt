/*
 * Checks that a station added through RequestAddFavourite shows up in the list that
 * RetrieveFavourites emits. One signed-in api is shared by every repository. The first
 * repository's flow is read before and after the add. A second repository, built over a new and
 * empty FavouritesCache on the same api, must then list the same station, so that entry has to
 * come over the network.
 */
package fi.melranex.sharedlogic.feature.favourites

import app.favourites.FavouritesCache
import app.favourites.FavouritesNetwork
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.favourites.data.FavouritesRepositoryImpl
import fi.melranex.sharedlogic.feature.favourites.domain.RequestAddFavourite
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import station.StationSearchUseCase
import stationsource.StationRemoteApis
import stationsource.StationStatusCache

/** A station added as favourite is listed, from the cache and again after a fresh load from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun addedFavouriteIsListed() = runBlocking {
        val api = clients.signedInApi()
        val auth = clients.auth
        // RequestAddFavourite takes a StationSearchUseCase over this repository, and its ChubSage
        // client is built with a null token.
        val stations = StationRepositoryImpl(StationRemoteApis(api, ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))), StationStatusCache())
        val repository = FavouritesRepositoryImpl(FavouritesNetwork(api), FavouritesCache())
        val retrieve = RetrieveFavourites(repository, IsLoggedInUseCase(auth))

        // A fresh account starts with no favourites. withTimeout stops a flow that never emits
        // from hanging the test, failing it after ten seconds instead.
        assertEquals(emptyList<Any>(), withTimeout(10_000) { retrieve().first() })
        RequestAddFavourite(repository, StationSearchUseCase(stations)).addFavourite(101, "melranex")
        // The predicate skips null and empty emissions, such as an empty cached list sent out
        // before the add arrives. That is also why the !! always sees a value.
        assertEquals(listOf(101), withTimeout(10_000) { retrieve().first { !it.isNullOrEmpty() } }!!.map { it.id })

        val fresh = FavouritesRepositoryImpl(FavouritesNetwork(api), FavouritesCache())
        assertEquals(listOf(101), withTimeout(10_000) { RetrieveFavourites(fresh, IsLoggedInUseCase(auth))().first { !it.isNullOrEmpty() } }!!.map { it.id })
    }
}
