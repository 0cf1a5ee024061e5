/*
 * Stores a push token locally, but only for a logged-in user and a non-empty token.
 */
package fi.melranex.sharedlogic.feature.firebase.domain

import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepository as FirebaseTokenDataSource
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.firebase.domain.models.EmptyToken
import fi.melranex.sharedlogic.feature.firebase.domain.models.UserNotLoggedIn
import kotlinx.coroutines.flow.first

class SaveFirebaseTokenToLocal(
    private val repository: FirebaseTokenDataSource,
    private val authUseCase: IsLoggedInUseCase
) {

    @Throws(UserNotLoggedIn::class, EmptyToken::class)
    suspend operator fun invoke(token: String) {
        // The login check runs first and reads only the current value of the login flow. A
        // logged-out user with an empty token therefore gets UserNotLoggedIn, not EmptyToken.
        if (!authUseCase.isLoggedIn().first()) {
            throw UserNotLoggedIn
        }
        if (token.isEmpty()) {
            throw EmptyToken
        }
        repository.saveTokenToLocal(token)
    }
}
