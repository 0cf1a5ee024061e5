package fi.melranex.features.profile.fragment

import android.location.Geocoder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import androidx.lifecycle.SavedStateHandle
import app.charging.BrasaRoMapper
import app.ui.helpers.BrandResources
import charger.ChargerDataSource
import datasource.PaymentLocalDataSource
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import localstore.ChargingTagsLocalStore
import profile.holder.ProfileHolder
import token.TokenStore
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.helpers.Asset
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.network.NetworkModule
import app.state.StateHolder
import charger.StationDataSource
import chargehistory.ReadyState
import chargehistory.RebootFailedState
import chargehistory.RebootingState
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import homecharger.HomeChargerCalls
import ixretra.AddHomeChargerRequestBody
import ixretra.Charger
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import standin.StandInClients
import standin.turnMainLooperUntil
import storage.KeyMapper
import standin.throwingReporter

// Job 20: the home chargers screen's swipe refresh lists the chargers that the account holds on
// the backend, a listed charger can be rebooted, and the list opens its editor, which is filled
// with its name and removes the charger.
@RunWith(RobolectricTestRunner::class)
class HomeChargersListTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun refreshListsTheAccountsChargers() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        val json = Json { ignoreUnknownKeys = true }
        val store = clients.store
        val auth = clients.signedInAuth(store)
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, runBlocking { auth.userToken.first() }), { it.toString() })
        runBlocking { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        val account = clients.accounts()
        val isLoggedIn = IsLoggedInUseCase(auth)
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val chargers = HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder())))
        val calls = HomeChargerCalls(chargers)
        val preferences = UserPreferencesFlows(store)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
            fragment<Fragment>(3)
            action(R.id.action_to_home_edit_charger) { destinationId = 2 }
            action(R.id.action_global_commonDialog) { destinationId = 3 }
        }
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(activity) } }) }
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(account))
        navigation.attach(host)
        val sellerAssets = RetrieveSellerAssets(
            SellerRepositoryImpl(SellerLocalDataSource(Asset(json)), SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))),
            isLoggedIn)
        val support = SupportViewModel(SupportTypeProvider(analytics, RetrieveResourceStrings(account), sellerAssets), navigation, analytics)
        val viewModel = ProfileAccountDevicesViewModel(HomeLogic(preferences, isLoggedIn, calls, calls, calls, calls), preferences,
            StationDataSource(chargers), navigation, support)

        viewModel.refreshTrigger.onRefresh()
        turnMainLooperUntil { viewModel.devicesState.value is ReadyState }
        val listed = (viewModel.devicesState.value as ReadyState).data.single() as Charger
        assertEquals("Home charger", listed.name)

        // A reboot of the listed charger is taken; one of a charger the account lacks fails.
        viewModel.rebootCharger(listed.stationId)
        turnMainLooperUntil { viewModel.devicesState.value == RebootingState }
        viewModel.rebootCharger(-1)
        turnMainLooperUntil { viewModel.devicesState.value == RebootFailedState }

        val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), isLoggedIn), BrasaRoMapper(context), isLoggedIn)
        val payments = PaymentRepositoryImpl(ProfileHolder(api), PaymentLocalDataSource(store), TokenStore())
        val profile = AccountInfoLogic(tags, isLoggedIn, RetrieveLastMonthStats(chargers, isLoggedIn), RetrieveUser(account),
            RetrieveOtpPaymentMethods(RetrieveDeviceId(payments), payments))
        val location = HomeChargerLocationEditable(Geocoder(context))
        viewModel.openHomeEditCharger(listed)
        turnMainLooperUntil { host.navController.currentDestination?.id == 2 }
        val editor = HomeEditChargerViewModel(location, HomeLogic(preferences, isLoggedIn, calls, calls, calls, calls), profile,
            ChargerDataSource(chargers), navigation, support, SolidLoadingClicks(), BrandResources(context),
            SavedStateHandle(mapOf("stationId" to host.navController.currentBackStackEntry?.arguments?.getInt("stationId"))))
        turnMainLooperUntil { location.selectedFlow.value == "Home charger" }

        // The editor removes the charger from the account (HomeEditChargerTest switches plug and charge through the app).
        runBlocking { editor.removeStationAction() }
        assertEquals(emptyList<Charger>(), runBlocking { api.getHomeChargers() }.data.orEmpty())
    }
}
