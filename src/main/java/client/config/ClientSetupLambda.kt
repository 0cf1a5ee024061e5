package client.config

import Ya.A_2
import Ya.B_2
import Ya.i_2
import Ya.w_2
import app.AppInfo
import config.lambdas.HttpConfigLambda
import fi.melranex.core.navigation.ScopeLambda
import fi.melranex.sharedlogic.feature.auth.data.AuthConfig
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.NetworkingSetup
import io.ktor.client.plugins.g_2
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

class ClientSetupLambda(
    val scope: Scope,
    val lambdaIndex: Int,
) : (Any?) -> Any? {
    /**
     * lambdaIndex picks the block; each block casts lambdaParam to its own builder type, so a
     * wrong index throws ClassCastException.
     */
    override fun invoke(lambdaParam: Any?): Any? {
        val scope = this.scope
        return when (lambdaIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val clientConfig = lambdaParam as io.ktor.client.b_2<io.ktor.client.engine.okhttp.b_2>
                clientConfig.b(w_2.d, HttpConfigLambda(2))
                clientConfig.b(io.ktor.client.plugins.logging.b_2.e, HttpConfigLambda(3))
                // The engine is configured by block 1, which takes its OkHttp client from the
                // scope.
                clientConfig.a(ClientSetupLambda(scope, 1))
                clientConfig.g = true
                Unit
            }

            1 -> {
                val engineConfig = lambdaParam as io.ktor.client.engine.okhttp.b_2
                engineConfig.a = 4
                engineConfig.a(HttpConfigLambda(5))
                // A new OkHttpClient is built each time from the builder resolved in this Koin
                // scope.
                engineConfig.c = scope.b<OkHttpClient.Builder>(null, OkHttpClient.Builder::class, null).build()
                Unit
            }

            // Block 2 repeats block 0's setup and adds content negotiation, networking, and the
            // app header plugin.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val clientConfig = lambdaParam as io.ktor.client.b_2<io.ktor.client.engine.okhttp.b_2>
                clientConfig.b(io.ktor.client.plugins.contentnegotiation.b_2.c, ClientSetupLambda(scope, 3))
                clientConfig.b(w_2.d, HttpConfigLambda(8))
                clientConfig.b(io.ktor.client.plugins.logging.b_2.e, HttpConfigLambda(9))
                clientConfig.a(ClientSetupLambda(scope, 4))
                clientConfig.g = true
                val networkingSetup = ClientSetupLambda(scope, 5)
                clientConfig.b(g_2.d, networkingSetup)
                clientConfig.b(B_2.b, ClientSetupLambda(scope, 6))
                Unit
            }

            3 -> {
                val negotiationConfig = lambdaParam as ab.c_2
                io.ktor.serialization.kotlinx.json.a_2.a(
                    negotiationConfig,
                    scope.b<tc.b_2>(null, tc.b_2::class, null),
                )
                // A second converter is registered for the ib.b_2.b content type, built with
                // HttpConfigLambda(10).
                io.ktor.serialization.a_2.b(
                    negotiationConfig,
                    ib.b_2.b,
                    io.ktor.serialization.kotlinx.a_2(A2.b_2.a(HttpConfigLambda(10))),
                )
                Unit
            }

            4 -> {
                val engineConfig = lambdaParam as io.ktor.client.engine.okhttp.b_2
                engineConfig.a = 4
                engineConfig.a(HttpConfigLambda(11))
                engineConfig.c = scope.b<OkHttpClient.Builder>(null, OkHttpClient.Builder::class, null).build()
                Unit
            }

            5 -> {
                NetworkingSetup.configure(scope, lambdaParam as i_2)
            }

            6 -> {
                val pluginConfig = lambdaParam as A_2
                // AppInfo is resolved from the scope each time this block runs.
                val headerValue = scope.b<AppInfo>(null, AppInfo::class, null).headerValue
                pluginConfig.a = headerValue
                Unit
            }

            else -> {
                val authConfig = lambdaParam as io.ktor.client.plugins.auth.c_2
                AuthConfig(
                    authConfig,
                    kotlin.a_2.b(ScopeLambda(scope, 17)),
                    scope.b<AuthLocalDataSource>(null, AuthLocalDataSource::class, null),
                )
                Unit
            }
        }
    }
}
