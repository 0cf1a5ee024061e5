package fi.melranex.sharedlogic.feature.auth

import androidx.test.core.app.ApplicationProvider
import app.http.UrlProtocols
import app.json.JsonParser
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.auth.data.AuthConfig
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.data.UnauthorizedException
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
import io.ktor.client.request.get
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import requests.AuthRequests
import session.SessionInvalid
import session.UserLogout
import standin.StandInBackend

/** Sign-in, the bearer token on calls, refresh on 401 and logout, through the app's auth classes against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {
    private lateinit var backend: StandInBackend
    private val clients = mutableListOf<HttpClient>()
    private lateinit var local: AuthLocalDataSource
    private lateinit var errors: HandledHttpExceptionSource
    private lateinit var repository: AuthRepositoryImpl
    private lateinit var api: HttpClient

    private fun client(version: ApiVersion, auth: Boolean) = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
        // The Tokens client has no bearer plug-in; the others are set up as the app does.
        if (auth) install(Auth) { AuthConfig(this, lazy { sessionManager() }, local) }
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
        val isLoggedIn = RetrieveIsLoggedIn(repository)
        val logout = RequestLogout(repository, DeleteRemoteFirebaseToken(noPushToken), isLoggedIn, SessionValidator(repository))
        return AuthSessionManager(repository, logout, isLoggedIn)
    }

    @Before
    fun setUp() = runBlocking {
        backend = StandInBackend.start(0)
        System.setProperty("melranex.host", "localhost:${backend.port()}")
        System.setProperty("melranex.protocol", "http")
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        local = AuthLocalDataSource(store)
        local.clearTokens()
        errors = HandledHttpExceptionSource()
        val tokens = client(ApiVersion.Tokens, auth = false)
        repository = AuthRepositoryImpl(local, AuthRequests(ApiTokensImpl(tokens)), errors, store)
        api = client(ApiVersion.Version4, auth = true)
        tokens.post("/customers/register") {
            setBody(mapOf("email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
        }
        val init = repository.loginInit("ann@example.com", "secret-123", "secret-123")
        repository.loginRedeem(init.availableEMPs.single().sellerId)
        Unit
    }

    @After
    fun tearDown() {
        clients.forEach { it.close() }
        backend.stop()
    }

    @Test
    fun callsCarryTheTokenRefreshOn401AndLogoutClearsIt() = runBlocking {
        assertTrue(RetrieveIsLoggedIn(repository)().first())
        api.get("/me")
        val firstToken = local.userToken.first()

        // The server stops taking the access token: the call is refreshed and retried.
        backend.expireAccessTokens()
        api.get("/me")
        assertNotEquals(firstToken, local.userToken.first())
        assertEquals("", local.redeemToken.first())

        repository.logout(UserLogout)
        assertEquals(null, local.tokens.first())
        assertEquals(UnauthorizedException(UserLogout), errors.errorState.value)
        assertFalse(RetrieveIsLoggedIn(repository)().first())
    }

    @Test
    fun aRefusedRefreshLogsOut() = runBlocking {
        // The stored refresh token is used up elsewhere, so the app's own refresh is refused.
        ApiTokensImpl(client(ApiVersion.Tokens, auth = false)).tokenRefresh(local.refreshToken.first())
        backend.expireAccessTokens()
        try {
            api.get("/me")
            fail("the call went through without a session")
        } catch (e: HandledHttpException) {
            assertEquals(401, e.statusCode)
        }
        assertEquals(null, local.tokens.first())
        assertEquals(UnauthorizedException(SessionInvalid), errors.errorState.value)
    }
}
