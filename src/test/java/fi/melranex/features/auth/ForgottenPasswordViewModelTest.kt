/*
 * Wires ForgottenPasswordViewModel by hand and checks the events it emits. setUp hosts a
 * CommonNavHostFragment in a bare FragmentActivity and gives it a two-destination graph. Koin
 * holds the nav controller source and a reporter that does nothing, and the account, auth and
 * seller repositories sit on StandInClients' API clients and store. Every event from events3 is
 * added to a list; each test sets an address, calls sendEmail, turns the main looper until the
 * awaited event arrives, then compares the whole list in order.
 */
package fi.melranex.features.auth

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavAction
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.helpers.Asset
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.ui.helpers.BrandResources
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import app.state.StateHolder
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import forgotten.EmailValidated
import forgotten.ForgottenPasswordEvent
import forgotten.InvalidEmail
import forgotten.ShowCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reporting.RetrofitFactory
import standin.StandInClients
import standin.turnMainLooperUntil
import store.ChargeSessionStore
import store.ChargeStationStore

/** The forgotten-password screen's view model, built as Koin builds it, asks the stand-in for a reset link. */
@RunWith(RobolectricTestRunner::class)
class ForgottenPasswordViewModelTest {
    private val clients = StandInClients()
    private lateinit var viewModel: ForgottenPasswordViewModel
    /**
     * Filled by the collector launched in setUp; JUnit makes a new instance for each test, so the
     * list starts empty for each one.
     */
    private val events = mutableListOf<ForgottenPasswordEvent>()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setup() moves the activity through create, start and resume, so the fragment transaction
        // below can commit.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container's id must be the same one the transaction adds the host to.
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        // commitNow attaches the host at once, so its navController exists before the graph is set
        // on it.
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        // Graph 100 starts at destination 1. The global action action_global_solidLoadingDialog
        // points to destination 2, so navigating with that action id resolves in this graph
        // instead of failing as unknown.
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
        }.apply { putAction(R.id.action_global_solidLoadingDialog, NavAction(2)) }
        // Reports of errors and events are discarded.
        val reporter = object : RetrofitFactory {
            override fun reportError(throwable: Throwable, attributes: Map<String, Any?>) = Unit
            override fun reportEvent(name: String, attributes: Map<String, Any?>) = Unit
        }
        // A Koin context left running would make startKoin throw, so it is stopped first.
        stopKoin(); startKoin { modules(module {
            single<NavControllerSource> { ActivityNavProvider(activity) }
            single<RetrofitFactory> { reporter }
        }) }
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val store = clients.store
        val accounts = AccountRepositoryImpl(
            AccountRemoteDataSource(ApiV1Impl(clients.client(ApiVersion.Version1, null)), api),
            AccountLocalDataSource(store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
        )
        val tracker = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        val strings = RetrieveResourceStrings(accounts)
        // attach(host) is called only after the graph is set, so the navigator works on a
        // controller that already has its destinations.
        val navigator = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), tracker, strings).also { it.attach(host) }
        val auth = fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl(
            fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource(store),
            requests.AuthRequests(fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl(clients.client(ApiVersion.Tokens, null))),
            clients.errors, store)
        // The local seller source reads assets with the default Json.
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json)),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), IsLoggedInUseCase(auth))
        viewModel = ForgottenPasswordViewModel(BrandResources(context), IsLoggedInUseCase(auth), RetrieveUser(accounts),
            ChargeStationStore(api), ChargeSessionStore(api), navigator,
            SupportViewModel(SupportTypeProvider(tracker, strings, sellers), navigator, tracker), SolidLoadingClicks())
        // The collector runs on the main dispatcher, so it only subscribes and receives when the
        // main looper turns.
        CoroutineScope(Dispatchers.Main).launch { viewModel.events3.collect { events += it } }
    }

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    private fun send(email: String, until: () -> Boolean) {
        // Idling first lets the collector from setUp subscribe before sendEmail emits; an event
        // sent before that could miss the list.
        shadowOf(Looper.getMainLooper()).idle()
        // The address is set straight on the state, not typed into a field.
        viewModel.messageState.value = email
        viewModel.sendEmail()
        turnMainLooperUntil(until)
    }

    @Test
    fun aValidEmailGetsTheResetLinkSent() {
        // The wait ends on the first ShowCompletion; the assert then expects exactly
        // EmailValidated followed by it, with nothing else.
        send("ann@example.com") { events.any { it is ShowCompletion } }
        assertEquals(listOf(EmailValidated, ShowCompletion("Check your email")), events)
    }

    @Test
    fun aMalformedEmailSendsNothing() {
        // "ann@" has no domain; the wait ends once InvalidEmail arrives, and the assert expects it
        // alone, with no EmailValidated before it.
        send("ann@") { InvalidEmail in events }
        assertEquals(listOf(InvalidEmail), events)
    }
}
