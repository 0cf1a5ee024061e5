package fi.melranex.sharedlogic.refactored.domain.usecase

import app.domain.models.RegistrationData
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.wrappers.DeviceStateSource
import standin.StandInClients
import store.RegistrationState
import wrappers.EmailValidationError

/** Registration submit: the form's data goes to the stand-in, the new customer's token is kept. */
@RunWith(RobolectricTestRunner::class)
class RequestRegisterNewCustomerTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun submitKeepsTokenAndRefusesATakenEmail() = runBlocking {
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val repository = RegistrationRepositoryImpl(RegistrationState(), RegistrationRemoteDataSource(api))
        val form = RegistrationData(sellerId = "1", email = "bo@example.com", firstName = "Bo", password = "secret-123")
        repository.updateState { form }
        // The use case is invoked with no form, so the form reaches it only through the state set
        // just above.
        RequestRegisterNewCustomer(repository, DeviceStateSource(repository))()
        assertTrue(repository.state.customer.value!!.registrationToken.isNotEmpty())
        try {
            repository.registerNewCustomer(form)
            fail("a taken email registers again")
        } catch (e: RegisterNewCustomerError.ValidationFailed) {
            // single() also fails the test if no errors, or several, come back.
            assertEquals(EmailValidationError::class, e.errors.single()::class)
        }
    }
}
