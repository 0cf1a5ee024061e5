package fi.melranex.sharedlogic.feature.account.domain

import androidx.test.core.app.ApplicationProvider
import app.http.UrlProtocols
import app.json.JsonParser
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.api.model.HandledHttpException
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
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.buildHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import requests.AuthRequests
import standin.StandInBackend
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import app.state.StateHolder
import fi.melranex.core.data.store.reactive.ReactiveValue

/** Change password, change email and delete account, through the account use cases against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountUseCasesTest {
    private lateinit var backend: StandInBackend
    private val clients = mutableListOf<HttpClient>()
    private lateinit var local: AuthLocalDataSource
    private lateinit var auth: AuthRepositoryImpl
    private lateinit var account: AccountRepositoryImpl
    private lateinit var verify: RequestVerifyPassword

    private fun client(version: ApiVersion, bearer: Boolean) = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
        if (bearer) install(Auth) { AuthConfig(this, lazy { sessionManager() }, local) }
        defaultRequest {
            url.protocol = UrlProtocols.primary
            url.host = version.host
            contentType(ContentType.Application.Json)
        }
    }.buildHttpClient(version, koinApplication { }.koin.createScope("test", named("test"))).also { clients += it }

    private fun sessionManager(): AuthSessionManager {
        val noPushToken = object : FirebaseTokenRepository {
            override val tokenFlow = kotlinx.coroutines.flow.flowOf("")
            override suspend fun saveTokenToLocal(newToken: String) = Unit
            override suspend fun sendTokenToRemote(newToken: String): Any = Unit
            override suspend fun deleteRemoteToken(): Any = Unit
        }
        val isLoggedIn = RetrieveIsLoggedIn(auth)
        return AuthSessionManager(auth, RequestLogout(auth, DeleteRemoteFirebaseToken(noPushToken), isLoggedIn, SessionValidator(auth)), isLoggedIn)
    }

    @Before
    fun setUp() = runBlocking {
        backend = StandInBackend.start(0)
        System.setProperty("melranex.host", "localhost:${backend.port()}")
        System.setProperty("melranex.protocol", "http")
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        local = AuthLocalDataSource(store)
        local.clearTokens()
        val tokens = client(ApiVersion.Tokens, bearer = false)
        auth = AuthRepositoryImpl(local, AuthRequests(ApiTokensImpl(tokens)), HandledHttpExceptionSource(), store)
        tokens.post("/customers/register") {
            setBody(mapOf("email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
        }
        auth.loginRedeem(auth.loginInit("ann@example.com", "secret-123", "secret-123").availableEMPs.single().sellerId)
        account = AccountRepositoryImpl(
            AccountRemoteDataSource(ApiV1Impl(client(ApiVersion.Version1, true)), ApiV4Impl(client(ApiVersion.Version4, true), { it.toString() })),
            AccountLocalDataSource(store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
        )
        verify = RequestVerifyPassword(account, auth)
        account.refreshUser()
    }

    @After
    fun tearDown() {
        clients.forEach { it.close() }
        backend.stop()
    }

    @Test
    fun passwordIsVerifiedChangedAndTheSessionGoesOn() = runBlocking {
        try {
            verify.verifyPassword("wrong-pass")
            fail("a wrong password was taken")
        } catch (e: RequestVerifyPassword.Failure.InvalidPass) {
        }
        verify.verifyPassword("secret-123")
        val change = RequestChangePassword(account, auth, RetrieveUser(account))
        try {
            change.changePassword("secret-123", "secret-123")
            fail("the same password was sent")
        } catch (e: RequestChangePassword.Failure.SamePassword) {
        }
        change.changePassword("secret-123", "better-456")
        verify.verifyPassword("better-456")
        assertEquals("ann@example.com", RetrieveUser(account).observeUser().first()?.email)
    }

    @Test
    fun emailChangesOnlyWithThePassword() = runBlocking {
        val update = RequestUpdateEmail(account, verify)
        try {
            update.updateEmail("new@example.com", "wrong-pass")
            fail("a wrong password was taken")
        } catch (e: RequestUpdateEmail.Failure.InvalidPass) {
        }
        update.updateEmail("new@example.com", "secret-123")
        assertEquals("new@example.com", RetrieveUser(account).observeUser().first()?.email)
        auth.loginInit("new@example.com", "secret-123", "secret-123")
        Unit
    }

    @Test
    fun accountIsCancelledOnlyWithThePassword() = runBlocking {
        val delete = RequestDeleteAccount(account, verify)
        try {
            delete.deleteAccount("wrong-pass")
            fail("a wrong password was taken")
        } catch (e: DeleteAccountError.InvalidPass) {
        }
        delete.deleteAccount("secret-123")
    }
}
