package fi.melranex.sharedlogic.refactored.data.remote.networking

import fi.melranex.sharedlogic.ApiVersion
import io.ktor.client.HttpClient
import app.http.UrlProtocols
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.scope.Scope

// Derives a new client from this one, keeping its engine and configuration.
internal fun HttpClient.buildHttpClient(
    version: ApiVersion,
    scope: Scope,
): HttpClient = config {
    // Each call goes to the host of its backend, as JSON.
    defaultRequest {
        url.protocol = UrlProtocols.primary
        url.host = version.host
        contentType(ContentType.Application.Json)
    }
    HttpResponseValidator {
        // Every response exception is passed to the scope's handler. The request argument is
        // ignored.
        handleResponseExceptionWithRequest { cause, _ ->
            scope.responseValidatorBlock(cause)
        }
    }
}
