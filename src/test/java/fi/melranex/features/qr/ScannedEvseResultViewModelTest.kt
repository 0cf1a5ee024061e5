package fi.melranex.features.qr

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.m0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.activityresult.ComponentActivityBinding
import app.activityresult.SinglePermissionRequest
import app.config2.AppConfig
import app.helpers.Asset
import app.payments.card.CardUiMapper
import app.reservation.data.Reservation
import app.ui.helpers.BrandResources
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.PriceFormatter
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import app.ui.helpers.EventBus
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.station.EvseRepository
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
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

// Job 11: the scanner's decode callback opens the scanned-charger screen with the charger of the decoded code, and a swipe
// there starts a charge on the connector the user picked.
@RunWith(RobolectricTestRunner::class)
class ScannedEvseResultViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun decodedCodeOpensTheScannedChargerWhoseSwipeStartsTheCharge() {
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        chain.logic.pollIntervalMillis = 300
        AppConfig.appContext = chain.context
        val brand = BrandResources(chain.context)
        val noReservations = object : ReservationDataSourceContract {
            override val reservations = MutableStateFlow<List<Reservation>?>(emptyList())
            override suspend fun refreshReservations() = Unit
        }
        val connectors = m0_2(ViewModelStore(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConnectorViewModel(
                brand, chain.isLoggedIn, WeaklyTariffsCellsMapper(brand, chain.context, PriceFormatter), TariffCellMapper(),
                chain.logic, RetrieveReservations(noReservations, chain.isLoggedIn),
            ) as T
        }, CreationExtras.Empty)
        val strings = RetrieveResourceStrings(clients.accounts())
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, strings)
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), chain.isLoggedIn)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().also { it.get().setTheme(fi.melranex.R.style.AppTheme) }
            .start().resume().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        loadKoinModules(module {
            single { brand }; single { LayoutFeature() }; single { EventBus() }; single { chain.analytics }
            single<NavControllerSource> { ActivityNavProvider(activity) }
            viewModel { ScanCodeViewModel(EvseRepository(chain.stations), navigation, CameraPermissionViewModel(SinglePermissionRequest())) }
            viewModel {
                ScannedEvseResultViewModel(chain.logic, ScannedEvseDisplayableMapper(StationDisplayableMapper(brand, chain.preferences, chain.logic,
                    chain.v2g, DistanceFormatter(brand))), brand, connectors, chain.isLoggedIn, chain.preferences, navigation,
                    SupportViewModel(SupportTypeProvider(chain.analytics, strings, sellers), navigation, chain.analytics),
                    CardUiMapper(brand), get(), PriceFormatter)
            }
        })
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<ScanCodeFragment>(1) { action(2131361990) { destinationId = 2 } }
            fragment<ScannedEvseResultFragment>(2)
        }
        navigation.attach(host)
        // The camera's decode callback with a decoded charger code.
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScanCodeFragment }
        (host.childFragmentManager.primaryNavigationFragment as ScanCodeFragment)
            .barcodeResult(BarcodeResult(Result("https://melranex.example/charge?evseid=FI*MEL*E1011", null, null, BarcodeFormat.QR_CODE), null))
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScannedEvseResultFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ScannedEvseResultFragment
        screen.binding.executePendingBindings()
        assertEquals("Harbour Square", screen.binding.footerHolder.firstView.text.toString())

        val viewModel = screen.viewModel
        val connector = viewModel.evseDisplayable.connectorsDisplayable.first()
        viewModel.displayableMapper.connectorViewModel(connector, connectors).isSelected.value = true
        viewModel.tryStartCharge()
        turnMainLooperUntil { chain.logic.isCharging.value }

        assertEquals(connector.connectorId, chain.logic.currentCharge.value?.connectorId)
        assertEquals(101, chain.logic.currentCharge.value?.stationId)
        assertEquals(1011, chain.logic.currentCharge.value?.evseId)
    }
}
