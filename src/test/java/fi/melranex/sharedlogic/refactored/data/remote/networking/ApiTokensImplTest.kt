/*
 * Tests ApiTokensImpl over its own OkHttp-backed Ktor client rather than one from StandInClients.
 * That client reaches the backend only through UrlProtocols.primary and ApiVersion.Tokens.host,
 * with every path relative to that host. setUp registers an account with a raw POST, and each test
 * then either signs in through loginInit and loginRedeem or checks a refusal. The refusal helper
 * turns a ClientRequestException into a return value, so tests can assert on its status code and
 * error body.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking

import app.auth.models.LoginInitRequest
import app.auth.models.LoginRedeemBody
import app.http.UrlProtocols
import app.network.models.HttpErrorBody
import fi.melranex.sharedlogic.ApiVersion
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients

/** The sign-in calls of the Tokens client against the stand-in backend, reached through the host settings. */
@RunWith(RobolectricTestRunner::class)
class ApiTokensImplTest {
    private val standIn = StandInClients()
    private lateinit var client: HttpClient
    private lateinit var api: ApiTokensImpl

    @Before
    fun setUp() {
        client = HttpClient(OkHttp) {
            // With expectSuccess, any answer that is not 2xx throws. A 4xx answer arrives as
            // ClientRequestException, which refusal depends on.
            expectSuccess = true
            install(ContentNegotiation) {
                // Unknown fields are ignored. coerceInputValues replaces a null or unknown enum
                // value with the property's default when that property is non-null and has one.
                json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true })
            }
            defaultRequest {
                url.protocol = UrlProtocols.primary
                url.host = ApiVersion.Tokens.host
                // Every request, including the raw registration below, is sent as JSON.
                contentType(ContentType.Application.Json)
            }
        }
        api = ApiTokensImpl(client)
        // @Before is not suspending, so runBlocking makes the registration finish before any test
        // signs in.
        runBlocking {
            client.post("/customers/register") {
                setBody(mapOf("email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
            }
        }
    }

    @After
    fun tearDown() {
        client.close()
        standIn.close()
    }

    /**
     * Returns the exception when call is refused with a 4xx answer. Any other exception propagates
     * to the test.
     */
    private suspend fun refusal(call: suspend () -> Unit): ClientRequestException {
        try {
            call()
        } catch (e: ClientRequestException) {
            return e
        }
        fail("the call was not refused")
        // fail always throws, but the compiler cannot see that, so this throw ends the function
        // that must return a ClientRequestException.
        throw AssertionError()
    }

    @Test
    fun signInRefreshAndLogout() = runBlocking {
        val init = api.loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
        // single() requires exactly one available seller in the login answer.
        val sellerId = init.availableEMPs.single().sellerId
        // Redeem is authorised with the access token that loginInit just returned.
        val tokens = api.loginRedeem(LoginRedeemBody(sellerId), init.accessToken.token)
        assertTrue(tokens.accessToken.token.isNotEmpty() && tokens.refreshToken.token.isNotEmpty())

        // A refresh hands out new tokens, and the used refresh token is refused from then on.
        val refreshed = api.tokenRefresh(tokens.refreshToken.token)
        assertNotEquals(tokens.refreshToken.token, refreshed.refreshToken.token)
        assertEquals(401, refusal { api.tokenRefresh(tokens.refreshToken.token) }.response.status.value)

        // After logout the session's refresh token is refused too.
        api.logout(refreshed.accessToken.token)
        assertEquals(401, refusal { api.tokenRefresh(refreshed.refreshToken.token) }.response.status.value)
    }

    @Test
    fun wrongPasswordIsRefusedWithAnErrorBody() = runBlocking {
        val refused = refusal { api.loginInit(LoginInitRequest("ann@example.com", "wrong", "wrong")) }
        // The refused response still carries its error body, which is decoded with the client's
        // JSON settings.
        val error = refused.response.body<HttpErrorBody>()
        assertEquals(401, error.statusCode)
        assertEquals(1001, error.errorCode)
        // errors maps a field name to its list of messages. If errors is absent, ?.get yields null
        // and the equality fails.
        assertEquals(listOf("Wrong email or password"), error.errors?.get("password"))
    }
}
