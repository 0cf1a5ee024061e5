package fi.melranex.sharedlogic.refactored.data.remote.networking

import io.ktor.client.plugins.HttpCallValidator
import org.koin.core.scope.Scope

/** The clients' response validation: every response exception goes to the scope's handler, as in [buildHttpClient]. */
object NetworkingSetup {
    fun configure(scope: Scope, config: HttpCallValidator.Config) {
        config.handleResponseExceptionWithRequest { cause, _ -> scope.responseValidatorBlock(cause) }
    }
}
