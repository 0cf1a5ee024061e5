/*
 * Exercises AccountRepositoryImpl with real local sources and either the StandInClients API or a
 * recording fake. The first test signs in and refreshes the user through one RetrieveUser. It
 * reads the user back through a second RetrieveUser, so the value comes from what the repository
 * stored rather than from the use case object. The second test replaces the V1 account API with an
 * object that records the resource-string request body, so the test can check how the call's
 * arguments are mapped into it.
 */
package fi.melranex.sharedlogic.feature.account.data

import androidx.test.core.app.ApplicationProvider
import app.resourcestring.ResourceStringRequestBody
import app.resourcestring.ResourceStringResponse
import app.json.JsonParser
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.client.AccountApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.state.StateHolder
import fi.melranex.core.data.store.reactive.ReactiveValue
import standin.StandInClients

/**
 * The signed-in user's profile, fetched from the stand-in through the account repository and followed through RetrieveUser;
 * resource strings asked for in a language on a platform.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryImplTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun refreshedUserIsStoredAndObserved() = runBlocking {
        // The token from signIn goes to both the V1 and V4 clients, so the profile request is made
        // as the signed-in user.
        val token = clients.signIn()
        // The store decodes saved values with a Json that ignores unknown keys.
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        val repository = AccountRepositoryImpl(
            AccountRemoteDataSource(ApiV1Impl(clients.client(ApiVersion.Version1, token)), ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() })),
            AccountLocalDataSource(store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
        )

        RetrieveUser(repository).refresh()
        // first() takes the first value the flow emits after refresh has finished.
        val user = RetrieveUser(repository).observeUser().first()
        assertEquals("ann@example.com", user?.email)
        assertEquals("Ann", user?.nameFirst)
    }

    @Test
    fun resourceStringsAreAskedInTheGivenLanguageAndPlatform() = runBlocking {
        var asked: ResourceStringRequestBody? = null
        val api = object : AccountApi {
            // Returns a fixed map and keeps the body it was called with for the assertions below.
            override suspend fun resourceStrings(body: ResourceStringRequestBody?) = ResourceStringResponse(mapOf("UrlFAQ" to "faq")).also { asked = body }
        }
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        val repository = AccountRepositoryImpl(
            AccountRemoteDataSource(api, ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })),
            AccountLocalDataSource(store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
        )

        // currentLng 2 arrives as the body's locale and platformNr 1 as its brand. versionInt is
        // not checked.
        repository.refreshResourceStrings(currentLng = 2, platformNr = 1, versionInt = 1)
        assertEquals(2, asked!!.locale)
        assertEquals(1, asked!!.brand)
    }
}
