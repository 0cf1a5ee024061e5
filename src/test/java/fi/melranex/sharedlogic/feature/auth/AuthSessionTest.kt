package fi.melranex.sharedlogic.feature.auth

import androidx.test.core.app.ApplicationProvider
import app.json.JsonParser
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.data.UnauthorizedException
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import io.ktor.client.HttpClient
import io.ktor.client.request.get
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
import org.robolectric.RobolectricTestRunner
import session.SessionInvalid
import session.UserLogout
import standin.StandInClients

/** Sign-in, the bearer token on calls, refresh on 401 and logout, through the app's auth classes against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {
    private val clients = StandInClients()
    private lateinit var local: AuthLocalDataSource
    private lateinit var errors: HandledHttpExceptionSource
    private lateinit var repository: AuthRepositoryImpl
    private lateinit var api: HttpClient

    @Before
    fun setUp() {
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        repository = clients.signedInAuth(store)
        local = clients.local
        errors = clients.errors
        api = clients.authClient(ApiVersion.Version4)
    }

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun callsCarryTheTokenRefreshOn401AndLogoutClearsIt() = runBlocking {
        assertTrue(RetrieveIsLoggedIn(repository)().first())
        api.get("/me")
        val firstToken = local.userToken.first()

        // The server stops taking the access token: the call is refreshed and retried.
        clients.backend.expireAccessTokens()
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
        ApiTokensImpl(clients.client(ApiVersion.Tokens, null)).tokenRefresh(local.refreshToken.first())
        clients.backend.expireAccessTokens()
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
