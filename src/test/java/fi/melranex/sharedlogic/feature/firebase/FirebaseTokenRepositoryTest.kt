/*
 * Drives FirebaseTokenRepositoryImpl through a send, a repeated send, a delete and a repeated
 * delete. Its local data source sits over SharedPreferences, and its remote one sits over a
 * Version4 client signed in with the token from clients.signIn. The four calls share stored state
 * and must run in this order. The second send is expected to be refused with
 * TokenAlreadySubmittedRepoException once the first has succeeded. The second delete is expected
 * to be refused with NoTokenToDeleteRepoException once the first has removed the token.
 */
package fi.melranex.sharedlogic.feature.firebase

import androidx.test.core.app.ApplicationProvider
import app.json.JsonParser
import datasource.FirebaseTokenLocalDataSource
import datasource.RemoteDataSource
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepositoryImpl
import fi.melranex.sharedlogic.feature.firebase.data.NoTokenToDeleteRepoException
import fi.melranex.sharedlogic.feature.firebase.data.TokenAlreadySubmittedRepoException
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.FailureResult
import standin.StandInClients

/** The push token is sent to the stand-in once, not again while unchanged, and removed once. */
@RunWith(RobolectricTestRunner::class)
class FirebaseTokenRepositoryTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun tokenIsSentOnceAndRemovedOnce() = runBlocking {
        val token = clients.signIn()
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        val repository = FirebaseTokenRepositoryImpl(
            FirebaseTokenLocalDataSource(store),
            RemoteDataSource(ApiV4Impl(clients.client(ApiVersion.Version4, token)) { it.toString() }),
            Dispatchers.IO,
        )

        // A success comes back as Unit, while a refusal comes back as a FailureResult value rather
        // than a thrown exception, hence the casts below.
        assertEquals(Unit, repository.sendTokenToRemote("push-1"))
        // If this call succeeded, the cast to FailureResult would throw ClassCastException and
        // fail the test.
        assertTrue((repository.sendTokenToRemote("push-1") as FailureResult<*>).value is TokenAlreadySubmittedRepoException)
        assertEquals(Unit, repository.deleteRemoteToken())
        // The delete before this one must have cleared the stored token, so nothing is left to
        // delete.
        assertTrue((repository.deleteRemoteToken() as FailureResult<*>).value is NoTokenToDeleteRepoException)
    }
}
