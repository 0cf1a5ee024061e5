/*
 * Keeps a push token in a local key-value store and syncs it with a remote API, recording under a
 * second key which token was last sent. Sending returns a failure result when the new token equals
 * the recorded sent token. Deleting sends the recorded token for removal and then clears the
 * record. All store and network work runs on the injected dispatcher.
 */
package fi.melranex.sharedlogic.feature.firebase.data

import datasource.FirebaseTokenLocalDataSource
import datasource.RemoteDataSource
import fi.melranex.core.util.transformLatest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.auth.models.RemoveDeviceTokenRequestBody
import app.auth.models.SendDeviceTokenRequestBody
import result.FailureResult
import storage.get
import storage.observe

internal class FirebaseTokenRepositoryImpl(
    private val dataStore: FirebaseTokenLocalDataSource,
    private val dataSource: RemoteDataSource,
    private val dispatcher: CoroutineDispatcher,
) : FirebaseTokenRepository {
    /**
     * Emits the saved token, or an empty string when none is stored.
     */
    override val tokenFlow = dataStore.store.get<String>(FIREBASE_TOKEN, "")

    override suspend fun saveTokenToLocal(newToken: String): Unit = withContext(dispatcher) {
        dataStore.store.putValue(FIREBASE_TOKEN, newToken)
    }

    // Returns Unit on success, a FailureResult otherwise
    override suspend fun sendTokenToRemote(newToken: String): Any =
        withContext(dispatcher) {
            // Reads the sent-token record once; a missing entry becomes "" through the
            // default-value transform.
            val sentFirebaseToken: String = dataStore.store
                .observe<String>(FIREBASE_TOKEN_SENT)
                .transformLatest(FirebaseTokenLocalDataSourceSpecialInlinedGet1<String>(""))
                .first()
            // Example: with "abc" recorded and "abc" given, no request is made; an empty record
            // never matches, so the call always goes on to send.
            if (sentFirebaseToken.isNotEmpty() && sentFirebaseToken == newToken) {
                return@withContext FailureResult(value = TokenAlreadySubmittedRepoException())
            }
            dataSource.api.sendDeviceToken(SendDeviceTokenRequestBody(newToken))
            // The record is written only after sendDeviceToken returns; if that call throws, the
            // exception propagates and the record keeps its old value.
            dataStore.store.putValue(FIREBASE_TOKEN_SENT, newToken)
            return@withContext Unit
        }

    // Returns Unit on success, a FailureResult otherwise
    override suspend fun deleteRemoteToken(): Any = withContext(dispatcher) {
        val sentFirebaseToken: String = dataStore.store
            .observe<String>(FIREBASE_TOKEN_SENT)
            .transformLatest(FirebaseTokenLocalDataSourceSpecialInlinedGet1<String>(""))
            .first()
        // Empty means nothing was sent, or the last sent token was already removed.
        if (sentFirebaseToken.isEmpty()) {
            return@withContext FailureResult(value = NoTokenToDeleteRepoException())
        }
        dataSource.api.removeDeviceToken(RemoveDeviceTokenRequestBody(sentFirebaseToken))
        // Clearing to "" makes later reads take the same empty path as a missing entry.
        dataStore.store.putValue(FIREBASE_TOKEN_SENT, "")
        return@withContext Unit
    }

    companion object {
        private const val FIREBASE_TOKEN = "FirebaseToken"
        private const val FIREBASE_TOKEN_SENT = "FirebaseTokenSent"
    }
}
