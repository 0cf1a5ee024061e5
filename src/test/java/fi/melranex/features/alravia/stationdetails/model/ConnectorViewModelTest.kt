/*
 * Builds a station page's connector view model by hand and checks what it shows for one connector.
 * Station 101 is fetched through a version-4 API client from StandInClients and mapped by
 * StationDisplayableMapper into its displayable form; the first connector of its first EVSE is
 * then passed to ConnectorViewModel.select. Reservations come from a source holding an empty list.
 * A coroutine collects shortEvse and currentTariffCells while the main looper turns until tariff
 * cells appear, and is cancelled before the asserts read both values.
 */
package fi.melranex.features.alravia.stationdetails.model

import app.reservation.data.Reservation
import app.ui.helpers.BrandResources
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.PriceFormatter
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import reservationsource.ReservationDataSourceContract
import standin.ChargeChain
import standin.StandInClients
import standin.turnMainLooperUntil
import tariffs.weakly.ui.TariffCellMapper
import tariffs.weakly.ui.WeaklyTariffsCellsMapper
import standin.throwingReporter

// Job 8: a stand-in station's connector on its page, as a signed-in user sees it.
@RunWith(RobolectricTestRunner::class)
class ConnectorViewModelTest {
    /**
     * A new instance, and so new clients, is made for each test; tearDown closes them.
     */
    private val clients = StandInClients()

    @After
    fun tearDown() {
        // Koin is stopped before the clients close, so the context started inside the test does
        // not reach the next test.
        stopKoin()
        clients.close()
    }

    @Test
    fun selectedConnectorShowsItsStatusAndTodaysPrices() {
        // startKoin throws if a Koin context is already running, so any earlier one is stopped
        // first; only a RetrofitFactory binding is registered.
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val auth = clients.signedInAuth(clients.store)
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val chain = ChargeChain(clients, clients.store, auth, api)
        val brand = BrandResources(chain.context)
        val mapper = StationDisplayableMapper(brand, chain.preferences, chain.logic, chain.v2g, DistanceFormatter(brand))
        // runBlocking finishes the fetch and the mapping on the test thread before a connector is
        // picked, so the page's loading is not involved.
        val station = runBlocking { mapper.mapFullStation(api.getStationById("101", "melranex", true), false, null) }
        // Both first() calls throw NoSuchElementException if the mapped station has no EVSE, or
        // its first EVSE has no connector.
        val connector = station.evses.first().connectorsDisplayable.first()
        // An empty list, not null, and a refresh that does nothing, so RetrieveReservations sees
        // no reservations for this connector.
        val noReservations = object : ReservationDataSourceContract {
            override val reservations = MutableStateFlow<List<Reservation>?>(emptyList())
            override suspend fun refreshReservations() = Unit
        }

        val viewModel = ConnectorViewModel(
            brand, chain.isLoggedIn, WeaklyTariffsCellsMapper(brand, chain.context, PriceFormatter), TariffCellMapper(),
            chain.logic, RetrieveReservations(noReservations, chain.isLoggedIn),
        )
        // The row's states follow the connector while the page watches them.
        val watching = viewModel.scope().launch { combine(viewModel.shortEvse, viewModel.currentTariffCells) { _, _ -> }.collect { } }
        // Selecting only starts the work; the looper is turned until the cells list is filled, and
        // only then is the collector cancelled.
        viewModel.select(connector)
        turnMainLooperUntil { viewModel.currentTariffCells.value.isNotEmpty() }
        watching.cancel()

        // Only the part after the last '*' is expected: "FI*MEL*E1011" gives "E1011". An id with
        // no '*' is kept whole, and a null id becomes "".
        assertEquals(connector.evseLongId.orEmpty().substringAfterLast('*'), viewModel.shortEvse.value)
        assertTrue(viewModel.currentTariffCells.value.isNotEmpty())
    }
}
