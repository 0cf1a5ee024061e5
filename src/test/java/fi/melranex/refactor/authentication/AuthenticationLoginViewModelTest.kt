package fi.melranex.refactor.authentication

import androidx.lifecycle.SavedStateHandle
import app.account.ui2.GenericError
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import selectaccount.AccountLoader
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.helpers.Asset
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.ui.helpers.BrandResources
import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationActivity
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.state.StateHolder
import fi.melranex.core.data.store.reactive.ReactiveValue
import repository.wrappers.AnalyticsConfigRef
import repository.wrappers.AnalyticsRef
import reporting.RetrofitFactory
import requests.AuthRequests
import standin.StandInClients
import standin.turnMainLooperUntil
import standin.runTurningMainLooper
import standin.ChargeChain
import charging.CurrentEventData
import java.time.Duration

/** Logging in on the login screen's view model, built as the app's Koin factory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationLoginViewModelTest {
    private val clients = StandInClients()
    /**
     * Shared by the view models, the ChargeChain and the RetrieveIsLoggedIn checks, so the
     * assertions read the same token state the login writes.
     */
    private lateinit var auth: AuthRepositoryImpl
    private lateinit var host: CommonNavHostFragment
    private lateinit var activity: FragmentActivity
    private lateinit var viewModel: AuthenticationLoginViewModel
    private lateinit var choice: AuthenticationSelectAccountViewModel
    /**
     * Kept so tests can start and stop charges before logging in, and so tearDown can cancel its
     * V2g scope.
     */
    private lateinit var chain: ChargeChain

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed at once.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container's id must match the one the transaction adds the host to.
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        host = CommonNavHostFragment()
        // commitNow attaches the host before its navController is read.
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        // The main screen and the action to it come from the app's login graph.
        val login = host.navController.navInflater.inflate(R.xml.nav_graph_login)
        // NavGraph.addDestination refuses a destination that already has a parent, so it is
        // removed from the login graph first.
        val mainScreen = login.findNode(R.id.mainActivity)!!.also { login.remove(it) }
        // Graph 100 starts on a bare Fragment with id 1; a test that finds destination 1
        // afterwards knows nothing navigated.
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
        }.apply { addDestination(mainScreen); putAction(R.id.action_mainScreen, login.getAction(R.id.action_mainScreen)!!) }
        // Drops every reported error and event, so reporting has no effect on the tests.
        val reporter = object : RetrofitFactory {
            override fun reportError(throwable: Throwable, attributes: Map<String, Any?>) = Unit
            override fun reportEvent(name: String, attributes: Map<String, Any?>) = Unit
        }
        // startKoin fails while a Koin app is already running, so any earlier one is stopped
        // first.
        stopKoin(); startKoin { modules(module {
            single<NavControllerSource> { ActivityNavProvider(activity) }
            single<RetrofitFactory> { reporter }
        }) }

        val store = clients.store
        // The stored tokens outlive a test: each starts signed out. They are cleared off the main thread while
        // its looper turns, as the app's flows on the main thread share the store.
        val local = AuthLocalDataSource(store)
        runTurningMainLooper { local.clearTokens() }
        // The token client is built with no token; auth keeps its own tokens in the shared store.
        auth = AuthRepositoryImpl(local, AuthRequests(ApiTokensImpl(clients.client(ApiVersion.Tokens, null))),
            HandledHttpExceptionSource(), store)
        // This token goes only to the Version1 and Version4 clients built next; the store's tokens
        // stay cleared.
        val token = clients.signIn()
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() })
        val accounts = AccountRepositoryImpl(
            AccountRemoteDataSource(ApiV1Impl(clients.client(ApiVersion.Version1, token)), api),
            AccountLocalDataSource(store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
        )
        chain = ChargeChain(clients, store, auth, api)
        // Seller assets read chain.isLoggedIn, so they follow the same auth as the login.
        val sellerAssets = RetrieveSellerAssets(
            SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })), SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))),
            chain.isLoggedIn)
        val navigator = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(accounts))
        // Attached to the host, its navigation actions act on the test graph set up above.
        navigator.attach(host)
        // One usable account and one locked one, passed to the choice's saved state under "emps".
        val emps = EmpsWrapper(listOf(Emp(name = "Open", isEmailConfirmed = true, sellerId = 1), Emp(name = "Locked", isLocked = true, sellerId = 2)))
        choice = AuthenticationSelectAccountViewModel(SavedStateHandle(mapOf("emps" to emps)), AccountLoader(), BrandResources(context),
            RetrieveUser(accounts), sellerAssets, AnalyticsRef(auth), navigator)
        viewModel = AuthenticationLoginViewModel(AnalyticsConfigRef(auth), AnalyticsRef(auth), RetrieveUser(accounts), BrandResources(context),
            RetrieveResourceStrings(accounts), chain.logic, sellerAssets, navigator, SolidLoadingClicks())
    }

    @After
    fun tearDown() {
        // V2gLogic loads its settings on each sign-in and writes them to the store on the main thread: ended while the
        // main looper still turns, as an edit left for a looper that the next test clears would hold the store for
        // every later test.
        chain.v2g.scopeDefault.cancel()
        // The main thread finishes the store's reads in flight, which would otherwise hold the store for the next test.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        // Stopped only after the drain, so work still finishing can resolve its Koin singletons.
        stopKoin()
        clients.close()
    }

    /**
     * Email and password are set before login() reads them; done is polled as the looper turns.
     */
    private fun loginWith(password: String, done: () -> Boolean) {
        viewModel.email.value = "ann@example.com"
        viewModel.password.value = password
        viewModel.login()
        turnMainLooperUntil(done)
    }

    /**
     * peek leaves the intent in place, so each poll and any later check sees the same start.
     */
    private fun mainStarted() = shadowOf(activity).peekNextStartedActivity()?.component?.className == "fi.melranex.ui.main.MainActivity"

    @Test
    fun theRightPasswordSignsInAndLeavesTheLoginScreen() {
        loginWith("secret-123") { mainStarted() }
        // first() takes the current logged-in value instead of waiting for a change.
        assertTrue(runBlocking { RetrieveIsLoggedIn(auth)().first() })
        // A successful login leaves the error text empty, not merely unchanged.
        assertEquals("", viewModel.errorMessage.value)
    }

    @Test
    fun aWrongPasswordShowsTheInlineErrorAndStays() {
        loginWith("wrong") { viewModel.errorMessage.value.isNotEmpty() }
        assertEquals("Wrong email or password", viewModel.errorMessage.value)
        // Still on the start destination, so the failed login navigated nowhere.
        assertEquals(1, host.navController.currentDestination?.id)
        assertFalse(runBlocking { RetrieveIsLoggedIn(auth)().first() })
    }

    @Test
    fun registerOpensTheRegistrationActivity() {
        // The registration activity and the action to it come from the app's login graph.
        val login = host.navController.navInflater.inflate(R.xml.nav_graph_login)
        // The action comes from the login fragment's node, where the app's graph defines it.
        val action = login.findNode(R.id.loginFragmentRefactor)!!.getAction(R.id.action_login_to_registration)!!
        host.navController.graph.apply {
            // Removed from the login graph first, for the same single-parent rule as in setUp.
            addDestination(login.findNode(R.id.registrationActivity)!!.also { login.remove(it) })
            putAction(R.id.action_login_to_registration, action)
        }
        viewModel.register()
        var started: String? = null
        // nextStartedActivity consumes the intent, so the first non-null one is kept by the elvis
        // and not overwritten by a later null poll.
        turnMainLooperUntil { started = started ?: shadowOf(activity).nextStartedActivity?.component?.className; started != null }
        assertEquals(RegistrationActivity::class.java.name, started)
    }

    @Test
    fun theAccountChoiceRefusesALockedAccount() {
        // A fresh locked account is loaded and picked directly; the choice's saved-state list is
        // not used here.
        choice.selectAccount(AccountLoader().load(EmpsWrapper(listOf(Emp(name = "Locked", isLocked = true, sellerId = 1)))).items.first())
        turnMainLooperUntil { choice.uiState.value is GenericError }
        // Both the message and the title must match; the error is a data value, so equality
        // compares both.
        assertEquals(GenericError("This account is locked. Please contact customer support.", "Account locked"), choice.uiState.value)
        // The refusal happens before any sign-in, so the store stays signed out.
        assertFalse(runBlocking { RetrieveIsLoggedIn(auth)().first() })
    }

    @Test
    fun aRefusedChargeStartLeavesNoChargeThatHoldsUpTheLogin() {
        // Job 10: the stand-in refuses a start on a charger it doesn't know; no charge runs, so the login goes on.
        runTurningMainLooper { runCatching { chain.logic.startCharge(CurrentEventData(evseId = 999, isPublicChargerFree = false,
            stationName = null, stationAddress = null, stationCity = null), true) } }
        // Reaching the main screen shows the refused start left no charge that would stop the
        // login.
        loginWith("secret-123") { mainStarted() }
    }

    @Test
    fun aStoppedChargeKeptForItsReceiptDoesNotHoldUpTheLogin() {
        // Job 2: a charge that ran and was stopped stays the current charge (its receipt's note); the login goes on.
        runTurningMainLooper {
            // Runs off the main thread while the looper turns, since the charge's flows post to
            // the main thread.
            chain.chargeAndStop()
        }
        // The stopped charge must still be current, or the login below would not test the
        // kept-receipt case.
        assertTrue(chain.logic.currentCharge.value != null)
        loginWith("secret-123") { mainStarted() }
    }
}
