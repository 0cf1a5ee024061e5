package standin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ProfileMainBinding
import app.databinding.ProfileSummaryBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.auth.models.LoginInitRequest
import fi.melranex.R
import fi.melranex.features.profile.account.AccountManagementFragment
import fi.melranex.features.profile.main.ProfileFragment
import androidx.appcompat.app.AppCompatActivity
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import app.auth.models.LoginRedeemBody
import app.http.UrlProtocols
import app.json.JsonParser
import app.state.StateHolder
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import fi.melranex.sharedlogic.feature.auth.data.AuthConfig
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.sharedlogic.feature.auth.domain.SessionValidator
import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepository
import fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.buildHttpClient
import io.ktor.client.HttpClient
import reporting.RetrofitFactory
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.koinApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import requests.AuthRequests

/**
 * Test helper: starts the stand-in backend and points the app's host settings at it; ktor clients for it
 * through the app's buildHttpClient; a signed-in user through the app's auth chain. [close] stops it all.
 */
class StandInClients {
    val backend: StandInBackend = StandInBackend.start(0).also {
        System.setProperty("melranex.host", "localhost:${it.port()}")
        System.setProperty("melranex.protocol", "http")
        System.setProperty("melranex.probe", "localhost:${it.port()}")
    }
    private val clients = mutableListOf<HttpClient>()
    lateinit var local: AuthLocalDataSource
    lateinit var auth: AuthRepositoryImpl
    val errors = HandledHttpExceptionSource()

    private fun build(version: ApiVersion, setUp: HttpClientConfig<*>.() -> Unit) = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; explicitNulls = false }) }
        setUp()
    }.buildHttpClient(version, koinApplication { }.koin.createScope("test", named("test"))).also { clients += it }

    fun client(version: ApiVersion, token: String?) = build(version) {
        defaultRequest {
            url.protocol = UrlProtocols.primary
            url.host = version.host
            contentType(ContentType.Application.Json)
            if (token != null) bearerAuth(token)
        }
    }

    /** A client set up as the app's: the stored token on each call, refreshed on 401 (after [signedInAuth]). */
    fun authClient(version: ApiVersion) = build(version) {
        install(Auth) { AuthConfig(this, lazy { sessionManager() }, local) }
        defaultRequest {
            url.protocol = UrlProtocols.primary
            url.host = version.host
            contentType(ContentType.Application.Json)
        }
    }

    private fun sessionManager(): AuthSessionManager {
        val noPushToken = object : FirebaseTokenRepository {
            override val tokenFlow = flowOf("")
            override suspend fun saveTokenToLocal(newToken: String) = Unit
            override suspend fun sendTokenToRemote(newToken: String): Any = Unit
            override suspend fun deleteRemoteToken(): Any = Unit
        }
        val isLoggedIn = RetrieveIsLoggedIn(auth)
        return AuthSessionManager(auth, RequestLogout(auth, DeleteRemoteFirebaseToken(noPushToken), isLoggedIn, SessionValidator(auth)), isLoggedIn)
    }

    private suspend fun register() {
        client(ApiVersion.Tokens, null).post("/customers/register") {
            setBody(mapOf("email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
        }
    }

    /** Registers ann@example.com (password secret-123) on the stand-in. */
    fun registerAnn() = blocking { register() }

    /** Registers ann@example.com on the stand-in and signs her in; returns her access token. */
    fun signIn(): String = blocking {
        register()
        val tokens = ApiTokensImpl(client(ApiVersion.Tokens, null))
        val init = tokens.loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
        tokens.loginRedeem(LoginRedeemBody(init.availableEMPs.single().sellerId), init.accessToken.token).accessToken.token
    }

    /** The app's auth chain over [store], its stored tokens cleared, then ann registered and signed in through it. */
    fun signedInAuth(store: SharedPreferencesStore): AuthRepositoryImpl = blocking {
        local = AuthLocalDataSource(store).also { it.clearTokens() }
        auth = AuthRepositoryImpl(local, AuthRequests(ApiTokensImpl(client(ApiVersion.Tokens, null))), errors, store)
        register()
        auth.loginRedeem(auth.loginInit("ann@example.com", "secret-123", "secret-123").availableEMPs.single().sellerId)
        auth
    }

    /** The app's disk store, as the app builds it. */
    val store: SharedPreferencesStore by lazy {
        SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
    }

    // Tests start as a returning user who has answered the analytics consent that the main screen asks for once.
    init {
        if (RuntimeEnvironment.application == null) dropCachedDiskStore()
        // The app, if not started yet, starts here on the main thread, as it asks.
        val store = store
        blocking { store.put("analyticsDialogShown", true) }
    }

    /** ann signed in through [signedInAuth] over [store] ([auth] holds her session); ApiV4Impl as the app builds it. */
    fun signedInApi(): ApiV4Impl {
        signedInAuth(store)
        return ApiV4Impl(authClient(ApiVersion.Version4), { it.toString() })
    }

    /** The app's account repository over [store], on clients that carry the stored token (after [signedInAuth]). */
    fun accounts() = AccountRepositoryImpl(
        AccountRemoteDataSource(ApiV1Impl(authClient(ApiVersion.Version1)), ApiV4Impl(authClient(ApiVersion.Version4), { it.toString() })),
        AccountLocalDataSource(store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
    )

    /** The app's own Koin takes her authorised clients, as the signed-in app's calls carry her bearer token. */
    fun useSignedInClients() = loadKoinModules(module {
        single(named("Version1")) { authClient(ApiVersion.Version1) }
        single(named("Version4")) { authClient(ApiVersion.Version4) }
    })

    fun close() {
        // The app's disk store is one for the process and runs an edit's transform on its caller's thread: an edit
        // left waiting for this test's main thread would hold the store for every later test. A no-op edit, queued
        // behind those in flight, ends when they have while the main looper turns.
        runTurningMainLooper { store.put("standin.drain", null) }
        clients.forEach { it.close() }
        backend.stop()
        // Each test is a fresh install on Android: the next test's app opens a store of its own, not this one's tokens.
        dropCachedDiskStore()
    }
}

/**
 * The app's disk store is one for the process (its preferencesDataStore delegate caches it), so a class's later test
 * would get the store that its first test left, with any edit there waiting on a main looper since cleared. In a class
 * under @LazyApplication(LazyLoad.ON), whose app starts when first asked for, this drops it before the app starts:
 * the app opens a store of its own.
 */
private fun dropCachedDiskStore() {
    val delegate = Class.forName("fi.melranex.data.store.disk.SharedPreferencesStoreKt").getDeclaredField("dataStore\$delegate")
        .apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
}

/** The error reporter view models take from Koin: it throws what it is handed, so a test fails on a reported error. */
val throwingReporter: RetrofitFactory = object : RetrofitFactory {
    override fun reportError(throwable: Throwable, attributes: Map<String, Any?>) = throw throwable
    override fun reportEvent(name: String, attributes: Map<String, Any?>) {}
}

/** Starts the app's main screen and taps its profile tab; hands on the screen and the tab's host once the hub shows. */
fun openProfileHub(): Pair<MainActivity, Fragment> {
    LauncherActivity.startRequested = true
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.requireViewById<View>(R.id.profileFragment).performClick()
    val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
    turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
    return main to host
}

/**
 * Signs ann in through the login form from the app's start ([setUp] sets her plan or cards on the stand-in), taps the
 * Profile tab and the hub's "My account" row; hands on the main screen, the tabs' host and the account screen's view,
 * once it shows her email.
 */
fun openAccountScreen(clients: StandInClients, setUp: () -> Unit = {}): Triple<AppCompatActivity, Fragment, View> {
    val (main, host) = openHubFromStart(clients, setUp)
    tapHubRow(host) { it.headerContainer }
    turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountManagementFragment }
    val account = host.childFragmentManager.primaryNavigationFragment!!.requireView()
    turnMainLooperUntil { shownText(account, "ann@example.com") != null }
    return Triple(main, host, account)
}

/** The shown text view under [view] that reads [text], or null. */
fun shownText(view: View, text: String): View? = when {
    view is TextView && view.isShown && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
    else -> null
}

/** Taps the hub's [row] in [host] as a user does, once it shows. */
fun tapHubRow(host: Fragment, row: (ProfileMainBinding) -> ProfileSummaryBinding) {
    val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    val hub = DataBindingUtil.findBinding<ProfileMainBinding>((profile.requireView() as ViewGroup).getChildAt(1))!!
    turnMainLooperUntil { hub.executePendingBindings(); row(hub).root.isShown }
    row(hub).root.performClick()
}

/** Turns the main looper, where the app's flows run, until [done] holds (30 s at most: a loaded machine starts a test slowly). */
fun turnMainLooperUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/**
 * [block] to its end; on the main thread, off it while the main looper turns: DataStore 1.0 runs an edit's transform
 * in the caller's context, so an edit made on the main dispatcher would wait forever for a main thread blocked here.
 */
private fun <T> blocking(block: suspend () -> T): T =
    if (Looper.myLooper() == Looper.getMainLooper()) runTurningMainLooper(block) else runBlocking { block() }

/** Runs [block] off the main thread while the main looper turns, and hands on its result or failure. */
fun <T> runTurningMainLooper(block: suspend () -> T): T {
    val run = CoroutineScope(Dispatchers.IO).async { block() }
    turnMainLooperUntil { run.isCompleted }
    return runBlocking { run.await() }
}

/** The fragments that [manager] holds, with those that they hold in turn. */
fun opened(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + opened(it.childFragmentManager) }

/** The first binding of [type] on [view] or under it, or null. */
fun <T> bindingIn(view: View, type: Class<T>): T? = DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf(type::isInstance)?.let(type::cast)
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bindingIn(group.getChildAt(it), type) } }

/** The address that the stand-in's 3-D Secure page [url] returns the web view to, as a device's web view would follow it. */
fun issuerReturn(url: String): String {
    val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
    connection.instanceFollowRedirects = false
    return connection.getHeaderField("Location").also { connection.disconnect() }
}

/** Turns the main looper for [millis] of real time, as long as a step that should not come may take to come. */
fun turnMainLooperFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    turnMainLooperUntil { System.currentTimeMillis() > end }
}
