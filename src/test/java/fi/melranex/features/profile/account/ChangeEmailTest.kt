package fi.melranex.features.profile.account

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.account.ui.EditEmailViewModel
import app.account.ui.LocationStore
import app.activityresult.ComponentActivityBinding
import app.charging.BrasaRoMapper
import app.config2.AppConfig
import app.helpers.Asset
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.network.NetworkModule
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.PhoneFormatter
import datasource.PaymentLocalDataSource
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateEmail
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localstore.ChargingTagsLocalStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profile.holder.ProfileHolder
import reporting.RetrofitFactory
import standin.StandInClients
import standin.turnMainLooperUntil
import storage.KeyMapper
import token.TokenStore
import standin.throwingReporter

// Job 30: a new email is refused with a wrong password (the password step stays, marked wrong);
// with the right one it is saved on the backend and the email screen closes.
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun emailChangesOnlyWithTheRightPassword() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        val store = clients.store
        val auth = clients.signedInAuth(store)
        val token = runBlocking { auth.userToken.first() }
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() })
        val account = clients.accounts()
        val isLoggedIn = IsLoggedInUseCase(auth)
        val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), isLoggedIn), BrasaRoMapper(context), isLoggedIn)
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val stats = RetrieveLastMonthStats(HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder()))), isLoggedIn)
        val payments = PaymentRepositoryImpl(ProfileHolder(api), PaymentLocalDataSource(store), TokenStore())
        val logic = AccountInfoLogic(tags, isLoggedIn, stats, RetrieveUser(account), RetrieveOtpPaymentMethods(RetrieveDeviceId(payments), payments))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
        }
        host.navController.navigate(2)
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(activity) } }) }
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(account))
        navigation.attach(host)
        val dialogs = SolidLoadingClicks()
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), isLoggedIn)
        val resources = BrandResources(context)
        val editAccount = EditAccountViewModel(resources, logic, PhoneFormatter,
            RequestUpdateProfile(account, RetrieveUser(account)), LocationStore(), navigation, dialogs)
        val viewModel = EditEmailViewModel(RequestUpdateEmail(account, RequestVerifyPassword(account, auth)), analytics,
            navigation, dialogs, resources, editAccount, SupportViewModel(SupportTypeProvider(analytics, RetrieveResourceStrings(account), sellers), navigation, analytics))
        viewModel.emailFlow.value = "new@example.com"

        viewModel.passwordFlow.value = "wrong-pass"
        viewModel.launchJob { viewModel.changeEmail() }
        turnMainLooperUntil { viewModel.passwordError.value && !viewModel.inProgress.value }
        assertEquals(EditEmailScreens.Password, viewModel.screen.value)
        assertEquals("ann@example.com", runBlocking { api.getUserData().email })

        viewModel.passwordFlow.value = "secret-123"
        viewModel.launchJob { viewModel.changeEmail() }
        turnMainLooperUntil { host.navController.currentDestination?.id == 1 }
        assertTrue(!viewModel.passwordError.value)
        assertEquals("new@example.com", runBlocking { api.getUserData().email })
    }
}
