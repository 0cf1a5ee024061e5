package fi.melranex.features.alravia

import app.activityresult.ComponentActivityBinding
import app.charging.BrasaRoMapper
import app.compat.AccountSettingsStore
import app.compat.AccountTokenStore
import app.config2.AppConfig
import app.helpers.Asset
import app.json.JsonParser
import app.network.NetworkModule
import app.stations2.MapBlockFilter
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.InputChecks
import app.ui.helpers.PriceFormatter
import com.google.android.gms.maps.model.LatLng
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.alravia.clustor.PublicFragmentUpdateMapLogic
import fi.melranex.features.alravia.stationdetails.mapper.MinStationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.invoice.InvoiceApiLogic
import fi.melranex.features.invoice.InvoiceLogic
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.payment.PaymentCardsApiLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.map.data.MapRemoteDataSource
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import homecharger.HomeChargerCalls
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import localstore.ChargingTagsLocalStore
import map.repository.MapCache
import map.repository.MapRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import androidx.fragment.app.FragmentActivity
import app.activityresult.MultiplePermissionsRequest
import app.adapter.StationListAdapter
import app.listeners2.ToolbarController
import app.map.MapBlockCache
import app.ui.AttachableHolder
import app.ui.helpers.EventBus
import app.reservation.data.Reservation
import datasource.NotificationsStatusDataSource
import fi.melranex.features.alravia.clustor.PublicFragmentGoogleMapHelper
import fi.melranex.features.odometer.OdometerDialog
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.profile.logic.ProfileViewModel
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.logic.charging.ChargingBottomSheetViewHelper
import fi.melranex.logic.charging.ChargingBottomSheetViewModel
import fi.melranex.refactor.ui.attachable.LocationPermissionViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import datasource.PaymentLocalDataSource
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.base.layoutfeature.LayoutFeatureListener
import mapper.EventStatusMapper
import org.robolectric.Robolectric
import receiptstore.ReceiptStore
import fi.melranex.sharedlogic.feature.reservation.data.ReservationRepositoryImpl
import reservation.ReservationNotificationStore
import reservation.ReservationRemoteDataSource
import reservations.ReservationMapper
import standin.turnMainLooperUntil
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import standin.ChargeChain
import standin.StandInClients
import standin.runTurningMainLooper
import station.StationRefreshUseCase
import stationmap.StationsLoaded
import stationsource.StationRemoteApis
import stationsource.StationStatusCache
import storage.KeyMapper
import standin.throwingReporter
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource

// Job 6: the map tab lists the stations around the user's last location from the stand-in, nearest
// first, and its view model fetches again only for another tile, another filter or a stale list.
@RunWith(RobolectricTestRunner::class)
class PublicFragmentViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun stationsAroundAreListedNearestFirst() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        val context = chain.context
        AppConfig.appContext = context
        val json = Json { ignoreUnknownKeys = true }
        val isLoggedIn = chain.isLoggedIn
        val preferences = chain.preferences
        val accounts = clients.accounts()
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single { RetrieveUser(accounts) } }) }
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val chargers = HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder())))
        val calls = HomeChargerCalls(chargers)
        val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), isLoggedIn), BrasaRoMapper(context), isLoggedIn)
        val otpMethods = RetrieveOtpPaymentMethods(chain.deviceId, chain.payments)
        val profile = AccountInfoLogic(tags, isLoggedIn, RetrieveLastMonthStats(chargers, isLoggedIn), RetrieveUser(accounts), otpMethods)
        val cards = PaymentCardsLogic(PaymentCardsApiLogic(isLoggedIn, preferences, api,
            PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api)), preferences, chain.logic, profile, context, isLoggedIn)
        val chubSage = ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))
        val resources = BrandResources(context)
        val distance = DistanceFormatter(resources)
        val stations = StationRepositoryImpl(StationRemoteApis(api, chubSage), StationStatusCache())
        val clusterer = PublicFragmentUpdateMapLogic(preferences, isLoggedIn, JsonParser(Json), context, profile, distance,
            StationRefreshUseCase(stations), AccountSettingsStore(MapRepositoryImpl(MapCache(), MapRemoteDataSource(chubSage))))
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(json)),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), isLoggedIn)
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(accounts))
        val viewModel = PublicFragmentViewModel(HomeLogic(preferences, isLoggedIn, calls, calls, calls, calls), chain.logic, cards,
            RetrieveResourceStrings(accounts), InvoiceLogic(context, InvoiceApiLogic(api, isLoggedIn), cards),
            MinStationDisplayableMapper(context, preferences, chain.v2g, distance), JsonParser(Json), clusterer, preferences, profile, tags,
            resources, otpMethods, distance, sellers, isLoggedIn, RetrieveUser(accounts),
            AccountTokenStore(MapRepositoryImpl(MapCache(), MapRemoteDataSource(chubSage))), navigation,
            StationDisplayableMapper(resources, preferences, chain.logic, chain.v2g, distance), PriceFormatter)

        val here = LatLng(60.1699, 24.9384)
        runTurningMainLooper { preferences.saveLastKnownLocation(here) }
        val saved = runTurningMainLooper { clusterer.mapBlocksFiltersGet() }
        val filter = MapBlockFilter(saved.evseConnectorTypes, saved.evseProviders, saved.evseConnectorMaxKwMin, saved.evseConnectorMaxKwMax,
            saved.evseConnectorCurrentTypes, saved.evseFreeForAll, saved.evsePrivateChargingOnly)
        val tile = InputChecks.toTile(here, 3.0)
        viewModel.shouldReloadStations(tile, filter)
        runTurningMainLooper { viewModel.loadAndShowStationsAround(true) }
        val listed = (viewModel.mapStationsState.value as StationsLoaded).items.map { it.first }
        assertTrue(listed.isNotEmpty())
        val distances = listed.map { distance.haversineDistance(LatLng(it.latitude, it.longitude), here) }
        assertEquals(distances.sorted(), distances)

        // The fetched tile stays fresh for 15 minutes; a tile elsewhere or another filter fetches again.
        assertFalse(viewModel.shouldReloadStations(tile, filter))
        assertTrue(viewModel.shouldReloadStations(InputChecks.toTile(LatLng(61.5, 23.8), 3.0), filter))
        assertTrue(viewModel.shouldReloadStations(tile, MapBlockFilter(listOf("CCS"), null, null, null, null, null, null)))

        // The map tab, joined to its view models as Koin hands them in, shows the same stations in its list.
        val byId = KeyMapper<Reservation, Any> { it.reservationId }
        val reservationSource = ReservationRepositoryImpl(ReservationNotificationStore(BoundedReactiveStore(MemoryStore(byId), byId)),
            ReservationRemoteDataSource(api), ReservationMapper())
        val unused = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() } }
        val odometer = OdometerLogic(context, preferences, chain.logic, isLoggedIn, chain.payments, PaymentLocalDataSource(clients.store))
        val receipts = ReceiptLogic(chain.status, isLoggedIn, RetrieveReceipts(unused(ReceiptStore::class.java) as ReceiptStore, isLoggedIn,
            chain.deviceId), chain.analytics, preferences, chain.logic, chain.deviceId)
        val sheet = ChargingBottomSheetViewModel(chain.logic, RetrieveUser(accounts), chain.analytics, odometer, context, receipts,
            EventStatusMapper(), preferences, navigation, SupportViewModel(SupportTypeProvider(chain.analytics, RetrieveResourceStrings(accounts),
            sellers), navigation, chain.analytics), GetUserNotificationsStatus(unused(NotificationsStatusDataSource::class.java) as NotificationsStatusDataSource))
        val reservations = RetrieveReservations(reservationSource, isLoggedIn)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create()
        stopKoin(); startKoin { modules(module {
            single<RetrofitFactory> { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(host.get()) }; single { RetrieveUser(accounts) }; single { reservations }
            single { chain.analytics }; single { LayoutFeature() }; single { ToolbarController() }; single { EventBus() }
            single { LayoutFeatureListener() }; single { resources }; single { ProfileViewModel(reservations) }
            single { ChargingBottomSheetViewHelper(OdometerDialog(odometer, context), chain.logic) }
            single { PublicFragmentGoogleMapHelper(context, chain.logic, DefaultLocationLogic(RetrieveResourceStrings(accounts)), MapBlockCache(), resources, preferences) }
            viewModel { viewModel }; viewModel { sheet }; viewModel { navigation }; viewModel { AttachableHolder(navigation) }
            viewModel { LocationPermissionViewModel(MultiplePermissionsRequest(), navigation, ComponentActivityBinding()) }
        }) }
        host.get().setTheme(fi.melranex.R.style.AppTheme)
        val activity = host.start().resume().get()
        val fragment = PublicFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val shown = { (fragment.binding?.stationList?.adapter as StationListAdapter?)?.stations?.map { it.first }.orEmpty() }
        turnMainLooperUntil { shown().isNotEmpty() }
        assertEquals(listed, shown())
    }
}
