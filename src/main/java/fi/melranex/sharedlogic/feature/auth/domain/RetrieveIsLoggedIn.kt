package fi.melranex.sharedlogic.feature.auth.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits whether a non-blank bearer token exists. If it exists, the user is logged in,
 * otherwise logging in is required.
 */
class RetrieveIsLoggedIn(private val authRepository: AuthRepository) {
    /**
     * A blank or whitespace-only token counts as logged out, with one value per token emission.
     */
    operator fun invoke(): Flow<Boolean> = authRepository.bearerToken.map { token -> token.isNotBlank() }

    /** [invoke] under the name the session manager calls. */
    fun isLoggedIn() = invoke()
}
