/*
 * Keeps the Firebase token in step between local storage and a remote data source, running each
 * call on the injected dispatcher. Sending and saving both compare the given token with the
 * locally stored one and do nothing when they match, while remote deletion always runs.
 */
package fi.melranex.sharedlogic.feature.firebase.data

import datasource.FirebaseTokenRemoteDataSource
import datasource.SharedPreferencesProvider
import domain.FirebaseTokenDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import storage.get

internal class FirebaseTokenRepositoryImpl(
    private val dataStore: SharedPreferencesProvider,
    private val dataSource: FirebaseTokenRemoteDataSource,
    private val dispatcher: CoroutineDispatcher,
) : FirebaseTokenDataSource {
    override suspend fun sendTokenToRemote(token: String) {
        withContext(dispatcher) {
            // The check is against the local copy, so if saveTokenToLocal has already stored this
            // token, the send is skipped.
            if (token != tokenFlow.first()) {
                dataSource.sendToken(token)
            }
        }
    }

    override suspend fun saveTokenToLocal(token: String) {
        withContext(dispatcher) {
            if (token != tokenFlow.first()) {
                dataStore.store.put("FirebaseToken", token)
            }
        }
    }

    override suspend fun deleteRemoteToken() {
        withContext(dispatcher) {
            dataSource.deleteToken()
        }
    }

    // Locally stored Firebase token, empty when none has been saved.
    private val tokenFlow: Flow<String> = dataStore.store.get<String>("FirebaseToken", "")
}
