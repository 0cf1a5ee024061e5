/*
 * Deletes the token on the remote side. Any repository failure becomes one of two domain errors,
 * so callers see NoTokenToDelete or RemoteError instead of data-layer exceptions.
 */
package fi.melranex.sharedlogic.feature.firebase.domain

import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepository as FirebaseTokenDataSource
import fi.melranex.sharedlogic.feature.firebase.data.NoTokenToDeleteRepoException
import fi.melranex.sharedlogic.feature.firebase.domain.models.NoTokenToDelete
import fi.melranex.sharedlogic.feature.firebase.domain.models.RemoteError

class DeleteRemoteFirebaseToken(private val repository: FirebaseTokenDataSource) {

    @Throws(NoTokenToDelete::class, RemoteError::class)
    suspend operator fun invoke() {
        runCatching { repository.deleteRemoteToken() }
            .onFailure {
                // NoTokenToDeleteRepoException maps to NoTokenToDelete, and every other Throwable
                // caught by runCatching becomes RemoteError without the original cause.
                when (it) {
                    is NoTokenToDeleteRepoException -> throw NoTokenToDelete
                    else -> throw RemoteError
                }
            }
    }
}
