/*
 * Wires bearer authentication into the Ktor Auth plugin: it loads and refreshes tokens through the
 * lazily resolved AuthSessionManager. Each emission of the locally stored tokens clears the
 * provider's cached tokens, so the next request loads them again.
 */
package fi.melranex.sharedlogic.feature.auth.data

import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import io.ktor.client.plugins.auth.Auth as c_2
import io.ktor.client.plugins.auth.providers.bearer
import app.flow.core.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.first
import kotlin.coroutines.EmptyCoroutineContext
import io.ktor.client.plugins.auth.providers.BearerAuthProvider as BearerProvider

internal class AuthConfig(val auth: c_2, val repository: Lazy<AuthSessionManager>, local: AuthLocalDataSource) {
    init {
        // Reset the registered bearer provider each time the stored tokens emit
        FlowUtils.onEach({ authTokens ->
            auth.providers
                .filterIsInstance<BearerProvider>()
                .firstOrNull()
                ?.clearToken()
        }, local.tokens).launchIn(CoroutineScope(EmptyCoroutineContext))

        // The token listener above clears only the first BearerProvider found in providers.
        auth.bearer {
            loadTokens {
                repository.value.retrieveTokens().first()
            }
            refreshTokens {
                // Refresh is awaited before retrieveTokens, so the tokens returned are read after
                // it completes.
                repository.value.refresh()
                repository.value.retrieveTokens().first()
            }
        }
    }
}
