/*
 * Proves the password by starting a login with the stored email. An HTTP 401 becomes InvalidPass
 * and any other handled HTTP error becomes RequestError, while other exceptions propagate
 * unchanged.
 */
package fi.melranex.sharedlogic.feature.account.domain

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository
import kotlinx.coroutines.flow.first
import repository.AccountRepository

/** Checks a password against the signed-in user's email through a login init. */
class RequestVerifyPassword(
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepository,
) {
    suspend fun verifyPassword(password: String) {
        // A missing or empty cached email triggers one refreshUser call and a second read; if that
        // read is still null, an empty email is sent.
        val email = accountRepository.store.first()?.email?.takeIf { it.isNotEmpty() }
            ?: accountRepository.run { refreshUser(); store.first()?.email }
        try {
            authRepository.loginInit(email.orEmpty(), password, password)
        } catch (e: HandledHttpException) {
            throw if (e.statusCode == 401) Failure.InvalidPass else Failure.RequestError
        }
    }

    sealed class Failure : Exception() {

        data object InvalidPass : Failure()

        data object RequestError : Failure()
    }
}
