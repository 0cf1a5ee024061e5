package fi.melranex.sharedlogic.refactored.data.remote.networking

import fi.melranex.sharedlogic.ApiVersion
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import org.koin.core.scope.Scope

// Derives a new client from this one, keeping its engine and configuration.
internal fun HttpClient.buildHttpClient(
    version: ApiVersion,
    scope: Scope,
): HttpClient = config {
    HttpResponseValidator {
        // Every response exception is passed to the scope's handler. The request argument is
        // ignored.
        handleResponseExceptionWithRequest { cause, _ ->
            scope.responseValidatorBlock(cause)
        }
    }
}
