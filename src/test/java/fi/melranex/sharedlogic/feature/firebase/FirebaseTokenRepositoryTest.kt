package fi.melranex.sharedlogic.feature.firebase

import androidx.test.core.app.ApplicationProvider
import app.auth.models.LoginInitRequest
import app.auth.models.LoginRedeemBody
import app.http.UrlProtocols
import app.json.JsonParser
import datasource.FirebaseTokenLocalDataSource
import datasource.RemoteDataSource
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepositoryImpl
import fi.melranex.sharedlogic.feature.firebase.data.NoTokenToDeleteRepoException
import fi.melranex.sharedlogic.feature.firebase.data.TokenAlreadySubmittedRepoException
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.buildHttpClient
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import result.FailureResult
import standin.StandInBackend

/** The push token is sent to the stand-in once, not again while unchanged, and removed once. */
@RunWith(RobolectricTestRunner::class)
class FirebaseTokenRepositoryTest {
    private val backend = StandInBackend.start(0)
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

    @After
    fun tearDown() {
        clients.forEach { it.close() }
        backend.stop()
    }

    @Test
    fun tokenIsSentOnceAndRemovedOnce() = runBlocking {
        System.setProperty("melranex.host", "localhost:${backend.port()}")
        System.setProperty("melranex.protocol", "http")
        client(ApiVersion.Tokens, null).post("/customers/register") {
            setBody(mapOf("email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
        }
        val tokens = ApiTokensImpl(client(ApiVersion.Tokens, null))
        val init = tokens.loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
        val token = tokens.loginRedeem(LoginRedeemBody(init.availableEMPs.single().sellerId), init.accessToken.token).accessToken.token
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        val repository = FirebaseTokenRepositoryImpl(
            FirebaseTokenLocalDataSource(store),
            RemoteDataSource(ApiV4Impl(client(ApiVersion.Version4, token)) { it.toString() }),
            Dispatchers.IO,
        )

        assertEquals(Unit, repository.sendTokenToRemote("push-1"))
        assertTrue((repository.sendTokenToRemote("push-1") as FailureResult<*>).value is TokenAlreadySubmittedRepoException)
        assertEquals(Unit, repository.deleteRemoteToken())
        assertTrue((repository.deleteRemoteToken() as FailureResult<*>).value is NoTokenToDeleteRepoException)
    }
}
