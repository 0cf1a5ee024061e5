package fi.melranex.sharedlogic.refactored.data.remote.networking

import api.serialization.Validation
import app.network.models.HttpErrorBody
import fi.melranex.sharedlogic.api.model.HandledHttpException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import org.koin.core.scope.Scope

/**
 * Turns a refused response into the HandledHttpException that the data layer catches, with the
 * codes, message and field errors of the backend's error body; any other failure passes unchanged.
 */
internal suspend fun Scope.responseValidatorBlock(cause: Throwable) {
    val response = (cause as? ResponseException)?.response ?: throw cause
    val error = runCatching { response.body<HttpErrorBody>() }.getOrNull()
    throw HandledHttpException(
        url = response.call.request.url.toString(),
        errorCode = error?.errorCode ?: response.status.value,
        statusCode = error?.statusCode ?: response.status.value,
        apiMessage = error?.apiMessage.orEmpty(),
        validation = error?.errors?.let { Validation(it) },
    )
}
