/*
 * Uploads the stored push token to the remote side after checking login and token presence, in
 * that order. The token comes from the repository's tokenFlow, so one must already be present
 * there, or the call fails with EmptyToken.
 */
package fi.melranex.sharedlogic.feature.firebase.domain

import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepository as FirebaseTokenDataSource
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.firebase.data.TokenAlreadySubmittedRepoException
import fi.melranex.sharedlogic.feature.firebase.domain.models.EmptyToken
import fi.melranex.sharedlogic.feature.firebase.domain.models.TokenAlreadySubmitted
import fi.melranex.sharedlogic.feature.firebase.domain.models.UserNotLoggedIn
import kotlinx.coroutines.flow.first

class SendFirebaseTokenToRemote(
    private val repository: FirebaseTokenDataSource,
    private val authUseCase: IsLoggedInUseCase
) {

    @Throws(UserNotLoggedIn::class, EmptyToken::class, TokenAlreadySubmitted::class)
    suspend operator fun invoke() {
        if (!authUseCase.isLoggedIn().first()) {
            throw UserNotLoggedIn
        }
        // Takes only the token current at call time and does not wait for later emissions.
        val token = repository.tokenFlow.first()
        if (token.isEmpty()) {
            throw EmptyToken
        }
        // Only the already-submitted case is mapped to a domain error. Any other exception from
        // sendTokenToRemote propagates unchanged.
        try {
            repository.sendTokenToRemote(token)
        } catch (e: TokenAlreadySubmittedRepoException) {
            throw TokenAlreadySubmitted
        }
    }
}
