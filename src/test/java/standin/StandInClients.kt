package standin

import app.auth.models.LoginInitRequest
import app.auth.models.LoginRedeemBody
import app.http.UrlProtocols
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication

/** Test helper: ktor clients for the stand-in through the app's buildHttpClient, and a signed-in user's token. */
class StandInClients {
    private val clients = mutableListOf<HttpClient>()

    fun client(version: ApiVersion, token: String?) = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
        defaultRequest {
            url.protocol = UrlProtocols.primary
            url.host = version.host
            contentType(ContentType.Application.Json)
            if (token != null) bearerAuth(token)
        }
    }.buildHttpClient(version, koinApplication { }.koin.createScope("test", named("test"))).also { clients += it }

    /** Registers ann@example.com on the stand-in and signs her in; returns her access token. */
    fun signIn(): String = runBlocking {
        client(ApiVersion.Tokens, null).post("/customers/register") {
            setBody(mapOf("email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
        }
        val tokens = ApiTokensImpl(client(ApiVersion.Tokens, null))
        val init = tokens.loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
        tokens.loginRedeem(LoginRedeemBody(init.availableEMPs.single().sellerId), init.accessToken.token).accessToken.token
    }

    fun close() = clients.forEach { it.close() }
}
