package fi.melranex.sharedlogic.feature.auth.data

import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import io.ktor.client.plugins.auth.c_2
import app.flow.core.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.n_2
import kotlin.coroutines.EmptyCoroutineContext
import io.ktor.client.plugins.auth.providers.c_2 as BearerProvider
import io.ktor.client.plugins.auth.providers.b_2 as BearerConfig

/**
 * Repository is Lazy, so AuthSessionManager is resolved only when a token block first runs, not
 * while this class is constructed.
 */
internal class AuthConfig(val auth: c_2, val repository: Lazy<AuthSessionManager>, local: AuthLocalDataSource) {
    init {
        // Reset the registered bearer provider each time the stored tokens emit
        FlowUtils.onEach({ authTokens ->
            auth.a
                .filterIsInstance<BearerProvider>()
                .firstOrNull()
                ?.c?.a()
        }, local.tokens).launchIn(CoroutineScope(EmptyCoroutineContext))

        val config = BearerConfig().apply {
            b = {
                n_2.b(repository.value.retrieveTokens())
            }
            // Refresh runs before the read, so the returned tokens are those stored after
            // refreshing; swapping the calls returns pre-refresh tokens.
            a = {
                repository.value.refresh()
                n_2.b(repository.value.retrieveTokens())
            }
        }
        // Built only after both blocks are assigned, so the provider receives the final values.
        auth.a.add(BearerProvider(config.a, config.b, config.c))
    }
}
