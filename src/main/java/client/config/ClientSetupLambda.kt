/*
 * Runs one of several Ktor configuration blocks, chosen by the integer index given at
 * construction, and resolves each dependency from the held Koin scope at the moment Ktor invokes
 * the block. Blocks 0 and 2 configure a whole client, installing plugins and creating further
 * instances of this class with other indices for nested settings: 0 uses 1, and 2 uses 3, 4, 5 and
 * 6. Because the parameter is untyped, each branch casts it to the configuration type it expects,
 * so an index paired with the wrong receiver fails with a ClassCastException.
 */
package client.config

import app.AppInfo
import config.lambdas.HttpConfigLambda
import fi.melranex.sharedlogic.feature.auth.data.AuthConfig
import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.NetworkingSetup
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.adaptivity.xmlutil.serialization.XML
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

/**
 * The index, not the parameter, decides which branch runs; any index outside 0 to 6 falls through
 * to the auth branch.
 */
class ClientSetupLambda(
    val scope: Scope,
    val lambdaIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(lambdaParam: Any?) {
        val scope = this.scope
        when (lambdaIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val clientConfig = lambdaParam as HttpClientConfig<OkHttpConfig>
                // Timeout and logging settings are handed to HttpConfigLambda blocks 2 and 3
                // rather than set here.
                clientConfig.install(HttpTimeout, HttpConfigLambda(2))
                clientConfig.install(Logging, HttpConfigLambda(3))
                clientConfig.engine(ClientSetupLambda(scope, 1))
                // With expectSuccess on, Ktor's response validation treats non-2xx responses as
                // failures and throws instead of returning them.
                clientConfig.expectSuccess = true
                Unit
            }

            1 -> {
                val engineConfig = lambdaParam as OkHttpConfig
                engineConfig.threadsCount = 4
                engineConfig.config(HttpConfigLambda(5))
                // The OkHttpClient is built from the scope's builder when this block runs, so each
                // configured engine gets the client built at that time.
                engineConfig.preconfigured = scope.get<OkHttpClient.Builder>().build()
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val clientConfig = lambdaParam as HttpClientConfig<OkHttpConfig>
                // Block 3 registers both the JSON and the XML converters for this client.
                clientConfig.install(ContentNegotiation, ClientSetupLambda(scope, 3))
                clientConfig.install(HttpTimeout, HttpConfigLambda(8))
                clientConfig.install(Logging, HttpConfigLambda(9))
                // Block 4 mirrors block 1 but uses HttpConfigLambda(11) for the OkHttp settings.
                clientConfig.engine(ClientSetupLambda(scope, 4))
                clientConfig.expectSuccess = true
                val networkingSetup = ClientSetupLambda(scope, 5)
                // Block 5 passes the validator config on to NetworkingSetup, so response checks
                // are defined there.
                clientConfig.install(HttpCallValidator, networkingSetup)
                // Block 6 sets the User-Agent value from AppInfo.
                clientConfig.install(UserAgent, ClientSetupLambda(scope, 6))
                Unit
            }

            3 -> {
                val negotiationConfig = lambdaParam as ContentNegotiation.Config
                // The Json instance comes from the scope, so its settings match those of any other
                // code resolving Json there.
                negotiationConfig.json(scope.get<Json>())
                // A second converter is registered for XML, built with HttpConfigLambda(10).
                negotiationConfig.register(
                    ContentType.Application.Xml,
                    KotlinxSerializationConverter(XML(configure = HttpConfigLambda(10))),
                )
                Unit
            }

            4 -> {
                val engineConfig = lambdaParam as OkHttpConfig
                engineConfig.threadsCount = 4
                engineConfig.config(HttpConfigLambda(11))
                engineConfig.preconfigured = scope.get<OkHttpClient.Builder>().build()
                Unit
            }

            5 -> {
                NetworkingSetup.configure(scope, lambdaParam as HttpCallValidator.Config)
            }

            6 -> {
                val pluginConfig = lambdaParam as UserAgent.Config
                // The header value is read each time this block runs, not when the instance is
                // created.
                val headerValue = scope.get<AppInfo>().headerValue
                pluginConfig.agent = headerValue
                Unit
            }

            else -> {
                val authConfig = lambdaParam as Auth
                // AuthSessionManager is wrapped in lazy and resolved only on first access, while
                // AuthLocalDataSource is resolved right away.
                AuthConfig(
                    authConfig,
                    lazy { scope.get<AuthSessionManager>() },
                    scope.get<AuthLocalDataSource>(),
                )
                Unit
            }
        }
    }
}
