package fi.melranex.sharedlogic.feature.account.domain

import androidx.test.core.app.ApplicationProvider
import app.json.JsonParser
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import reactive.ReactiveValueHolder

/** Change password, change email and delete account, through the account use cases against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountUseCasesTest {
    private val clients = StandInClients()
    private lateinit var auth: AuthRepositoryImpl
    private lateinit var account: AccountRepositoryImpl
    private lateinit var verify: RequestVerifyPassword

    @Before
    fun setUp() = runBlocking {
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        auth = clients.signedInAuth(store)
        account = AccountRepositoryImpl(
            AccountRemoteDataSource(ApiV1Impl(clients.authClient(ApiVersion.Version1)), ApiV4Impl(clients.authClient(ApiVersion.Version4), { it.toString() })),
            AccountLocalDataSource(store, ReactiveValueHolder(), ReactiveValueHolder()),
        )
        verify = RequestVerifyPassword(account, auth)
        account.refreshUser()
    }

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun passwordIsVerifiedChangedAndTheSessionGoesOn() = runBlocking {
        try {
            verify.verifyPassword("wrong-pass")
            fail("a wrong password was taken")
        } catch (e: RequestVerifyPassword.Failure.InvalidPass) {
        }
        verify.verifyPassword("secret-123")
        val change = RequestChangePassword(account, auth, RetrieveUser(account))
        try {
            change.changePassword("secret-123", "secret-123")
            fail("the same password was sent")
        } catch (e: RequestChangePassword.Failure.SamePassword) {
        }
        change.changePassword("secret-123", "better-456")
        verify.verifyPassword("better-456")
        assertEquals("ann@example.com", RetrieveUser(account).observeUser().first()?.email)
    }

    @Test
    fun emailChangesOnlyWithThePassword() = runBlocking {
        val update = RequestUpdateEmail(account, verify)
        try {
            update.updateEmail("new@example.com", "wrong-pass")
            fail("a wrong password was taken")
        } catch (e: RequestUpdateEmail.Failure.InvalidPass) {
        }
        update.updateEmail("new@example.com", "secret-123")
        assertEquals("new@example.com", RetrieveUser(account).observeUser().first()?.email)
        auth.loginInit("new@example.com", "secret-123", "secret-123")
        Unit
    }

    @Test
    fun accountIsCancelledOnlyWithThePassword() = runBlocking {
        val delete = RequestDeleteAccount(account, verify)
        try {
            delete.deleteAccount("wrong-pass")
            fail("a wrong password was taken")
        } catch (e: DeleteAccountError.InvalidPass) {
        }
        delete.deleteAccount("secret-123")
    }
}
