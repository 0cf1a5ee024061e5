package fi.melranex.sharedlogic.refactored.data.remote.networking

import app.auth.models.LoginInitRequest
import app.auth.models.LoginRedeemBody
import app.http.UrlProtocols
import app.serial.AddFavouriteStationRequestBody
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.api.model.HandledHttpException
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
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
import standin.StandInBackend

/** The Version4 client's calls against the stand-in, through the app's response validator. */
@RunWith(RobolectricTestRunner::class)
class ApiV4ImplTest {
    private lateinit var backend: StandInBackend
    private val clients = mutableListOf<HttpClient>()

    private fun client(version: ApiVersion, token: String?) = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
        defaultRequest {
            url.protocol = UrlProtocols.primary
            url.host = version.host
            contentType(ContentType.Application.Json)
            if (token != null) bearerAuth(token)
        }
    }.buildHttpClient(version, koinApplication { }.koin.createScope("test", named("test"))).also { clients += it }

    private fun signIn(): String = runBlocking {
        client(ApiVersion.Tokens, null).post("/customers/register") {
            setBody(mapOf("email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
        }
        val tokens = ApiTokensImpl(client(ApiVersion.Tokens, null))
        val init = tokens.loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
        tokens.loginRedeem(LoginRedeemBody(init.availableEMPs.single().sellerId), init.accessToken.token).accessToken.token
    }

    @Before
    fun setUp() {
        backend = StandInBackend.start(0)
        System.setProperty("melranex.host", "localhost:${backend.port()}")
        System.setProperty("melranex.protocol", "http")
    }

    @After
    fun tearDown() {
        clients.forEach { it.close() }
        backend.stop()
    }

    @Test
    fun chargeStartsGrowsAndStops() = runBlocking {
        val api = ApiV4Impl(client(ApiVersion.Version4, signIn()), { it.toString() })
        api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1, termsAccepted = true))
        val first = api.getLatestCharge(1011, null, null)
        assertTrue(first.inProgress)
        Thread.sleep(1100)
        assertTrue(api.getLatestCharge(1011, null, null).durationSeconds > first.durationSeconds)
        api.stopStation(StationStopRequest(evseId = 1011))
        assertTrue(!api.getLatestCharge(1011, null, null).inProgress)
    }

    @Test
    fun favouritesAreAddedAndRemoved() = runBlocking {
        val api = ApiV4Impl(client(ApiVersion.Version4, signIn()), { it.toString() })
        api.addFavouriteStation(AddFavouriteStationRequestBody(101, "melranex"))
        assertEquals(listOf(101), api.getFavouriteStations().data.map { it.id })
        api.removeFavouriteStation(101, "melranex")
        assertTrue(api.getFavouriteStations().data.isEmpty())
    }

    @Test
    fun refusedCallBecomesHandledHttpException() = runBlocking {
        val api = ApiV4Impl(client(ApiVersion.Version4, null), { it.toString() })
        try {
            api.getFavouriteStations()
            fail("an unsigned call was answered")
        } catch (e: HandledHttpException) {
            assertEquals(401, e.statusCode)
            assertTrue(e.url!!.endsWith("/me/favourites"))
        }
    }
}
