package fi.melranex.features.profile.main

import android.view.View
import android.view.ViewGroup
import app.ui.AttachableHolder
import app.listeners2.ToolbarController
import app.ui.helpers.EventBus
import app.ui3.ActivityResultOwner
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.base.layoutfeature.LayoutFeatureListener
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import fi.melranex.refactor.navigation.CommonNavHostFragment
import app.activityresult.ComponentActivityBinding
import app.databinding.ProfileMainBinding
import app.assets.AssetConfigMapper
import app.charging.BrasaRoMapper
import app.charging.ProfileDisplayMapper
import app.config2.AppConfig
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.helpers.Asset
import app.network.NetworkModule
import app.profile.flow.HistoryDisplayable
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.InputChecks
import app.ui.helpers.PhoneFormatter
import app.ui.helpers.PriceFormatter
import fi.melranex.R
import org.robolectric.Robolectric
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.invoice.InvoiceApiLogic
import fi.melranex.features.invoice.InvoiceLogic
import fi.melranex.features.payment.PaymentCardsApiLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.account.AccountManagementViewModel
import fi.melranex.features.profile.account.changePassword
import fi.melranex.ui.main.MainHostDirections
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.sharedlogic.feature.auth.domain.SessionValidator
import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepository
import fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.RequestCreditWorthiness
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import localstore.ChargingTagsLocalStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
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
import storage.KeyMapper

/** What the profile tests share: ann signed in on the stand-in, and the profile's logic over it. */
abstract class ProfileFixture {
    val clients = StandInClients()
    val api = runTurningMainLooper { clients.signedInApi() }
    init { stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) } }
    internal val chain = ChargeChain(clients, clients.store, clients.auth, api)
    val context = chain.context.also { AppConfig.appContext = it }
    val isLoggedIn = chain.isLoggedIn
    val accounts = clients.accounts()
    val stats = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }.let { byStartTime ->
        RetrieveLastMonthStats(HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder()))), isLoggedIn)
    }
    val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), isLoggedIn),
        BrasaRoMapper(context), isLoggedIn)
    val otpMethods = RetrieveOtpPaymentMethods(chain.deviceId, chain.payments)
    val paymentCards = PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api)
    val cards = PaymentCardsLogic(PaymentCardsApiLogic(isLoggedIn, chain.preferences, api, paymentCards), chain.preferences, chain.logic,
        AccountInfoLogic(tags, isLoggedIn, stats, RetrieveUser(accounts), otpMethods), context, isLoggedIn)
    val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
        SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), isLoggedIn)
    val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(accounts))
    val display = ProfileDisplayMapper(context, cards, PhoneFormatter, PriceFormatter)

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

}

@RunWith(RobolectricTestRunner::class)
class ProfileHubTest : ProfileFixture() {
    // Job 29: the profile hub of a signed-in user shows her name, hides the sign-in section, and its
    // history row gives last month's charged energy and cost from the backend.
    @Test
    fun signedInHubShowsTheUserAndLastMonthsCharging() {
        runTurningMainLooper {
            chain.chargeAndStop()
        }
        val viewModel = ProfileViewModel(tags, InvoiceLogic(context, InvoiceApiLogic(api, isLoggedIn), cards), stats, RetrieveUser(accounts),
            context, cards, otpMethods, display, chain.preferences,
            BrandResources(context), AssetConfigMapper(), sellers, isLoggedIn, navigation, PriceFormatter,
            SupportViewModel(SupportTypeProvider(chain.analytics, RetrieveResourceStrings(accounts), sellers), navigation, chain.analytics),
            chain.analytics)

        listOf(viewModel.userDisplayable, viewModel.loginSectionVisibility, viewModel.history).forEach { viewModel.launchJob { it.collect {} } }
        turnMainLooperUntil { viewModel.userDisplayable.value != null && viewModel.history.value != null }
        assertEquals("Ann", viewModel.userDisplayable.value!!.fullName.trim())
        assertFalse(viewModel.loginSectionVisibility.value)
        val month = runTurningMainLooper { api.getHomeChargerMonthlyStats(1).single() }
        assertEquals(HistoryDisplayable(InputChecks.formatKwhValue(month.wattHour), PriceFormatter.formatPrice(month.totalCost, month.currency)),
            viewModel.history.value)

        // The hub's screen, started in a navigation host, shows her email and the rows, without
        // the sign-in section.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        loadKoinModules(module {
            single { chain.analytics }
            single { LayoutFeature() }
            factory { ToolbarController() }
            single { EventBus() }
            single { LayoutFeatureListener() }
            single { BrandResources(activity) }
            single { sellers }
            single { tags }
            single<NavControllerSource> { ActivityNavProvider(activity) }
            viewModel { navigation }
            viewModel { AttachableHolder(navigation) }
            viewModel { viewModel }
            scope(named<ActivityResultOwner>()) { }
        })
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 1) { fragment<ProfileFragment>(1) }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // The screen's view is the toolbar row above the hub's own layout.
        val hub = DataBindingUtil.findBinding<ProfileMainBinding>((screen.requireView() as ViewGroup).getChildAt(1))!!
        hub.executePendingBindings()
        assertEquals("ann@example.com", hub.emailText.text.toString())
        assertEquals(View.GONE, hub.switchView.root.visibility)
        assertEquals(View.VISIBLE, hub.footerLayout.root.visibility)
        assertEquals(context.getString(R.string.profile_section_footer), hub.footerLayout.titleView.text.toString())
    }

}

@RunWith(RobolectricTestRunner::class)
class ChangePasswordEntryTest : ProfileFixture() {
    // Job 31: the account screen's change-password row opens the main host on the change-password
    // container.
    @Test
    fun changePasswordOpensTheContainer() {
        val host = hostedNavHost {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
            action(R.id.action_profile_account_management_to_main_host_fragment) { destinationId = 2 }
        }
        val activity = host.requireActivity()
        loadKoinModules(module { single<NavControllerSource> { ActivityNavProvider(activity) } })
        navigation.attach(host)
        val viewModel = AccountManagementViewModel(RetrieveUser(accounts), tags, display, chain.logic, sellers,
            DefaultLocationLogic(RetrieveResourceStrings(accounts)), navigation, RequestLogout(clients.auth,
                DeleteRemoteFirebaseToken(object : FirebaseTokenRepository {
                    override val tokenFlow = flowOf("")
                    override suspend fun saveTokenToLocal(newToken: String) = Unit
                    override suspend fun sendTokenToRemote(newToken: String): Any = Unit
                    override suspend fun deleteRemoteToken(): Any = Unit
                }), RetrieveIsLoggedIn(clients.auth), SessionValidator(clients.auth)),
            RequestCreditWorthiness(paymentCards), navigation, SolidLoadingClicks())

        viewModel.launchJob { viewModel.changePassword() }
        turnMainLooperUntil { host.navController.currentDestination?.id == 2 }
        assertEquals(MainHostDirections.ChangePasswordContainer,
            host.navController.currentBackStackEntry?.arguments?.getParcelable<MainHostDirections>("startDestination"))
    }
}
