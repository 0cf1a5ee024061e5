package fi.melranex.features.favorites

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.fragment
import app.activityresult.ComponentActivityBinding
import app.favourites.FavouritesCache
import app.favourites.FavouritesNetwork
import app.flow.transform.MinStationDisplayable
import app.json.JsonParser
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.ui.helpers.BrandResources
import app.ui.helpers.DistanceFormatter
import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.mapper.MinStationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.favourites.data.FavouritesRepositoryImpl
import fi.melranex.sharedlogic.feature.favourites.domain.RequestAddFavourite
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.loadKoinModules
import org.koin.androidx.viewmodel.dsl.viewModel
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ToolbarController
import app.ui.AttachableHolder
import app.ui.helpers.EventBus
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.base.layoutfeature.LayoutFeatureListener
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import standin.ChargeChain
import standin.StandInClients
import standin.runTurningMainLooper
import standin.throwingReporter
import standin.hostedNavHost
import standin.turnMainLooperUntil
import station.StationSearchUseCase
import stationlist.StationsList

// Job 17: the favourites screen's view model lists the user's favourite stations from the stand-in, and a tap
// on one opens its details.
@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun favouriteIsListedAndOpensItsDetails() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        val favourites = FavouritesRepositoryImpl(FavouritesNetwork(api), FavouritesCache())
        runTurningMainLooper { RequestAddFavourite(favourites, StationSearchUseCase(chain.stations)).addFavourite(101, "melranex") }

        val host = hostedNavHost {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
            fragment<FavoritesFragment>(3)
            action(R.id.actionFavoritesToStationDetail) { destinationId = 2 }
        }
        val activity = host.requireActivity()
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(activity) } }) }
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(clients.accounts()))
        navigation.attach(host)
        val resources = BrandResources(chain.context)
        val distance = DistanceFormatter(resources)
        val viewModel = FavoritesViewModel(RetrieveFavourites(favourites, chain.isLoggedIn), JsonParser(Json { ignoreUnknownKeys = true }),
            StationDisplayableMapper(resources, chain.preferences, chain.logic, chain.v2g, distance),
            MinStationDisplayableMapper(chain.context, chain.preferences, chain.v2g, distance), chain.isLoggedIn, navigation)

        val watching = viewModel.scope().launch { viewModel.state.collect { } }
        turnMainLooperUntil { viewModel.state.value is StationsList }
        watching.cancel()
        val listed = ((viewModel.state.value as StationsList).stations.single() as Pair<*, *>).second as MinStationDisplayable
        assertEquals("Harbour Square", listed.stationName)

        // The favourites tab lists it, and a tap on its row opens its details.
        loadKoinModules(module {
            single { chain.analytics }
            single { LayoutFeature() }
            factory { ToolbarController() }
            single { EventBus() }
            single { LayoutFeatureListener() }
            viewModel { navigation }
            viewModel { AttachableHolder(navigation) }
            viewModel { viewModel }
        })
        host.navController.navigate(3)
        val list = { host.requireView().findViewById<RecyclerView>(R.id.favoritesList) }
        turnMainLooperUntil { list()?.adapter?.itemCount == 1 && list()!!.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        turnMainLooperUntil { host.navController.currentDestination?.id == 2 }
        val opened = host.navController.currentBackStackEntry?.arguments?.getParcelable<StationDisplayable>("station")
        assertEquals(101, opened?.stationId)
    }
}
